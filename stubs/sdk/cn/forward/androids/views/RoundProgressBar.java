// Stand-in for the androids library (cn.forward.androids), which no registry serves: only the
// members the app calls.
package cn.forward.androids.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A round progress view; the app only lays it out. */
public class RoundProgressBar extends View {
    public RoundProgressBar(Context context) {
        super(context);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
