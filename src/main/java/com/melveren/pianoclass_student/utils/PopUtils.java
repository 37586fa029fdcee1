/*
 * Wraps a focusable PopupWindow around an inflated layout, caches child view lookups and dismisses
 * the window when its root is tapped. The layout is inflated without a parent, and the same value
 * is used for both width and height: WRAP_CONTENT, or MATCH_PARENT with the three-argument
 * constructor. The show, dismiss and listener methods pass straight through to the one window.
 */
package com.melveren.pianoclass_student.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class PopUtils {
    /**
     * Cache from view id to found view; a null result is stored too, and since get then returns
     * null, the next call searches again.
     */
    private final SparseArray<View> mViews;
    private PopupWindow popWindow;
    private final Context mContext;
    public ViewGroup rootView;

    public PopUtils(Context context, int layoutId) {
        mContext = context;
        mViews = new SparseArray<>();
        init(layoutId,ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public PopUtils(Context context, int layoutId, int screenW) {
        mContext = context;
        mViews = new SparseArray<>();
        init(layoutId,ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * The id is looked up in rootView on first use. The cast is unchecked, so asking for the wrong
     * view type fails with ClassCastException at the caller's assignment.
     */
    public <T extends View> T getView(int layoutId) {
        View view = mViews.get(layoutId);
        if (view == null) {
            view = rootView.findViewById(layoutId);
            mViews.put(layoutId, view);
        }

        return (T) view;
    }

    private void init(int layoutId,int screenW ) {
        rootView = (ViewGroup) LayoutInflater.from(mContext).inflate(layoutId,
                null, false);
        // The final true makes the window focusable.
        popWindow = new PopupWindow(rootView,screenW,screenW, true);
        popWindow.setTouchable(true);
        // The interceptor returns false, so it never consumes a touch and all touches go on to the
        // window's normal handling.
        popWindow.setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        popWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // A tap on the root itself, not on a child that handles its own clicks, closes the window.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
    }

    public void showAsDropDown (View parent) {
        popWindow.showAsDropDown(parent);
    }

    public void showAsDropDown (View parent, int xoff, int yoff) {
        popWindow.showAsDropDown(parent, xoff, yoff);
    }

    public void showAsDropDown (View anchor,int gravity,int xOff,int yOff)
    {
        popWindow.showAsDropDown(anchor,gravity,xOff,yOff);
    }

    public void showAtLocation(View view,int gravity,int x,int y){
        popWindow.showAtLocation(view, gravity, x, y);
    }

    public void dismiss () {
        popWindow.dismiss();
    }

    public boolean isShowing () {
        return popWindow.isShowing();
    }

    public void setOnDismissListener (PopupWindow.OnDismissListener listener) {
        popWindow.setOnDismissListener(listener);
    }
}
