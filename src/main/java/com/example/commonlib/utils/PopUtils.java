/*
 * Wraps a PopupWindow around a layout inflated in the constructor and caches child views by id for
 * getView. Its show methods either delegate to PopupWindow or, in showAsAnchor, compute a screen
 * position beside the anchor from the content's measured size. The window is focusable, has a
 * transparent background and closes when its root view is clicked.
 */
package com.example.commonlib.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;

public class PopUtils {
	private final Context mContext;
	private PopupWindow popWindow;
	public ViewGroup rootView;
	private final SparseArray<View> mViews;

	public PopUtils(Context context, int layoutId) {
		mContext = context;
		mViews = new SparseArray<>();
		// Width and height are both WRAP_CONTENT; the three-argument constructor uses MATCH_PARENT
		// for both.
		init(layoutId, LayoutParams.WRAP_CONTENT);
	}

	public PopUtils(Context context, int layoutId, int match) {
		mContext = context;
		mViews = new SparseArray<>();
		init(layoutId, LayoutParams.MATCH_PARENT);
	}

	/**
	 * Each id is looked up through rootView once and then served from the SparseArray. An id that
	 * is not found stores null, so it is searched again on the next call. The cast to T is
	 * unchecked.
	 */
	public <T extends View> T getView(int viewId) {
		View view = mViews.get(viewId);
		if (view == null) {
			view = rootView.findViewById(viewId);
			mViews.put(viewId, view);
		}
		return (T) view;
	}

	private void init(int layoutId, int width) {
		rootView = (ViewGroup) LayoutInflater.from(mContext).inflate(layoutId, null, false);
		// The width value is also used as the height; the last argument makes the window
		// focusable.
		popWindow = new PopupWindow(rootView, width, width, true);
		popWindow.setTouchable(true);
		popWindow.setTouchInterceptor(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
		popWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
		// Clicks on the root itself, not consumed by a child, dismiss the popup.
		rootView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popWindow.dismiss();
			}
		});
	}

	public void showAsDropDown(View parent) {
		popWindow.showAsDropDown(parent);
	}

	public void showAsDropDown(View anchor, int xoff, int yoff) {
		popWindow.showAsDropDown(anchor, xoff, yoff);
	}

	public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
		popWindow.showAsDropDown(anchor, xoff, yoff, gravity);
	}

	public void showAtLocation(View parent, int gravity, int x, int y) {
		popWindow.showAtLocation(parent, gravity, x, y);
	}

	public void dismiss() {
		popWindow.dismiss();
	}

	public boolean isShowing() {
		return popWindow.isShowing();
	}

    public void showAsAnchor(View anchor, int gravity){
        showAsAnchor(anchor,gravity,0,0);
    }

	public void showAsAnchor(View anchor, int gravity, int offx, int offy) {
		int[] location = new int[2];
		anchor.getLocationOnScreen(location);
		int anchorX = location[0];
		int anchorY = location[1];
		// Measuring with 0, 0 (UNSPECIFIED specs) gives the content's natural size even before the
		// window is shown.
		popWindow.getContentView().measure(0, 0);
		int width = popWindow.getContentView().getMeasuredWidth();  //获取测量后的宽度
		int height = popWindow.getContentView().getMeasuredHeight();   //获取测量后的高度
		switch (gravity) {
			case Gravity.START:
			case Gravity.LEFT:
				// The popup's right edge meets the anchor's left edge: anchorX 200 and width 80
				// give x 120 before offx.
				popWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, anchorX - width + offx, anchorY + offy);
				break;
			case Gravity.END:
			case Gravity.RIGHT:
				// This shifts right by the anchor's width so the popup begins where the anchor ends.
				popWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, anchorX + anchor.getWidth() + offx, anchorY + offy);
				break;
			case Gravity.TOP:
				// Places the popup above the anchor and to its left, with its bottom-right corner
				// at the anchor's top-left.
				popWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, anchorX - width + offx, anchorY - height + offy);
				break;
			case Gravity.BOTTOM:
				// Gravities other than the listed ones show nothing.
				popWindow.showAsDropDown(anchor,offx,offy, Gravity.NO_GRAVITY);
				break;
		}
	}

	public void setOnDismissListener(OnDismissListener listener){
		popWindow.setOnDismissListener(listener);
	}

}
