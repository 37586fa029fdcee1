package com.example.commonlib.view.guide;

import android.view.View;

/**
 * One step of a GuideViewFragment: the view(s) it lights up, the hint view shown beside them and
 * where. Directions: 1 left of, 2 above, 3 right of, 4 below the target.
 */
public class GuideViewBundle {
    public static final int DIRECTION_LEFT = 1;
    public static final int DIRECTION_TOP = 2;
    public static final int DIRECTION_RIGHT = 3;
    public static final int DIRECTION_BOTTOM = 4;
    /** Outline of the lit area: 0 oval, 1 rectangle. */
    public static final int OUTLINE_OVAL = 0;
    public static final int OUTLINE_RECT = 1;

    View targetView;
    View targetView2;
    View hintView;
    boolean dismissOnClicked;
    int hintMarginLeft, hintMarginTop, hintMarginRight, hintMarginBottom;
    int transparentLeft, transparentTop, transparentRight, transparentBottom;
    int outlineType = OUTLINE_RECT;
    int hintViewDirection = DIRECTION_BOTTOM;
    int index;

    private GuideViewBundle() {
    }

    public static class Builder {
        private final GuideViewBundle bundle = new GuideViewBundle();

        public Builder setTargetView(View targetView) {
            bundle.targetView = targetView;
            return this;
        }

        public Builder setTargetView2(View targetView2) {
            bundle.targetView2 = targetView2;
            return this;
        }

        public Builder setHintView(View hintView) {
            bundle.hintView = hintView;
            return this;
        }

        public Builder setDismissOnClicked(boolean dismissOnClicked) {
            bundle.dismissOnClicked = dismissOnClicked;
            return this;
        }

        public Builder setHintViewMargin(int left, int top, int right, int bottom) {
            bundle.hintMarginLeft = left;
            bundle.hintMarginTop = top;
            bundle.hintMarginRight = right;
            bundle.hintMarginBottom = bottom;
            return this;
        }

        /** Widens the lit area around the target by these amounts. */
        public Builder setTransparentSpace(int left, int top, int right, int bottom) {
            bundle.transparentLeft = left;
            bundle.transparentTop = top;
            bundle.transparentRight = right;
            bundle.transparentBottom = bottom;
            return this;
        }

        public Builder setOutlineType(int outlineType) {
            bundle.outlineType = outlineType;
            return this;
        }

        public Builder setHintViewDirection(int hintViewDirection) {
            bundle.hintViewDirection = hintViewDirection;
            return this;
        }

        /** The step's number, sent with the "showAnim" event when the step appears. */
        public Builder setIndex(int index) {
            bundle.index = index;
            return this;
        }

        public GuideViewBundle build() {
            return bundle;
        }
    }
}
