// Stand-in for the Graffiti drawing library (cn.hzw.graffiti), which no registry serves: the
// classes and members the in-tree cn.hzw.graffiti.ViewPageTest calls.
package cn.hzw.graffiti;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/** Passes touches to a gesture and a scale detector, both reporting to one listener. */
public class TouchGestureDetector {
    /** Gestures and pinches; each method does nothing unless overridden. */
    public abstract static class OnTouchGestureListener extends GestureDetector.SimpleOnGestureListener
            implements ScaleGestureDetector.OnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            return false;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            return false;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
        }
    }

    private final GestureDetector gestures;
    private final ScaleGestureDetector scale;

    public TouchGestureDetector(Context context, OnTouchGestureListener listener) {
        gestures = new GestureDetector(context, listener);
        scale = new ScaleGestureDetector(context, listener);
    }

    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = scale.onTouchEvent(event);
        if (!scale.isInProgress()) handled |= gestures.onTouchEvent(event);
        return handled;
    }
}
