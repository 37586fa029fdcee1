package com.melveren.pianoclass_student.view.seekbar;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Unit conversions for SignSeekBar.
 */
public class SignUtils {
    public static int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                Resources.getSystem().getDisplayMetrics());
    }

    public static int sp2px(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                Resources.getSystem().getDisplayMetrics());
    }
}
