/*
 * EditText that adds an emoji-rejecting InputFilter after whatever filters are set. When inserted
 * text contains a character in the matched ranges, the filter shows a toast and drops the whole
 * insertion.
 */
package com.example.commonlib.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.example.commonlib.R;
import com.example.commonlib.utils.ToastUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ForbidEmojiEditText extends AppCompatEditText {

    private final Context mContext;

    public ForbidEmojiEditText(Context context) {
        super(context);
        this.mContext = context;
    }

    public ForbidEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public ForbidEmojiEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
    }

    @Override
    public void setFilters(InputFilter[] filters) {
        InputFilter emojiFilter = new InputFilter() {

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Each of the first three classes is a code point range written as surrogate
                // pairs; the last is the BMP range U+2600 to U+27FF.
                Pattern emoji = Pattern.compile(
                        "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\uD83E\uDC00-\uD83E\uDFFF]|[\u2600-\u27ff]",
                        Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
                Matcher emojiMatcher = emoji.matcher(source);
                if (emojiMatcher.find()) {
                    ToastUtil.showToast(mContext, mContext.getString(R.string.no_emoji));
                    // Returning "" replaces the entire source range, so a paste with one emoji
                    // loses all its text; returning null keeps the input unchanged.
                    return "";
                }
                return null;
            }
        };

        // The caller's filters keep their order, and the emoji filter runs last, after them.
        InputFilter[] newFilters = new InputFilter[filters.length + 1];

        if (filters.length > 0)
            System.arraycopy(filters, 0, newFilters, 0, filters.length);
        newFilters[filters.length] = emojiFilter;

        super.setFilters(newFilters);
    }
}
