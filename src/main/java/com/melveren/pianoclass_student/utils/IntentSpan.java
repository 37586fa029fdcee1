/*
 * Clickable text span that starts its stored Intent from the clicked view's context and draws its
 * text in a fixed orange.
 */
package com.melveren.pianoclass_student.utils;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class IntentSpan extends ClickableSpan {
    private final Intent mIntent;

    public IntentSpan(Intent intent) {
        mIntent = intent;
    }


    @Override
    public void onClick(View widget) {
        widget.getContext().startActivity(mIntent);
    }


    @Override
    public void updateDrawState(TextPaint ds) {
        // Because super is not called, the default link color and underline are not applied; only
        // this color is.
        ds.setColor(Color.parseColor("#F7931E"));
    }

    public Intent getIntent() {
        return mIntent;
    }
}
