/*
 * Shows short on-screen messages: system toasts at the center or near the top, toasts whose body
 * is an inflated layout, and a Snackbar moved to the center. The two showToast overloads and
 * showCenterToast store their toast in one shared static field, so a later showToast call can
 * cancel it before showing its own. The other methods build a new toast on each call, and no other
 * method can cancel it. Each method finds its layouts, strings and views through R.
 */
package com.melveren.pianoclass_student.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.melveren.pianoclass_student.R;

import ysgq.yuehyf.com.androidframework.ScreenUtil;

public class ToastUtils {
    /**
     * Holds the latest toast from showToast or showCenterToast. Each of those calls replaces it,
     * so cancel only reaches the most recent one.
     */
    private static Toast mToast;

    //显示Toast
    public static void showToast(Context context, String text) {
        // Cancelling first makes rapid calls replace the visible message, so several toasts are
        // not shown one after another.
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        mToast.setText(text);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();
    }

    /**
     * The layout must contain a TextView with id tv_msg. Otherwise findViewById returns null and
     * setText throws.
     */
    public static void showToast(Context context, String text, int layout) {
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = new Toast(context);
        // With a null parent, the layout_ attributes on the inflated root are not applied.
        View view = LayoutInflater.from(context).inflate(layout, null);
        TextView msg = view.findViewById(R.id.tv_msg);
        msg.setText(text);
        mToast.setDuration(Toast.LENGTH_LONG);
        mToast.setView(view);
        // Places the toast at the top, moved down by the size90 dimension converted to whole
        // pixels.
        mToast.setGravity(Gravity.TOP, 0, context.getResources().getDimensionPixelOffset(R.dimen.size90));
        mToast.show();
    }

    /**
     * Builds a separate long toast on each call, so showToast does not cancel it.
     */
    public static void showLongToast(Context context, String tip) {
        Toast toast = Toast.makeText(context, tip, Toast.LENGTH_LONG);
        toast.setText(tip);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * dialog_toast replaces the default toast view, and its toastShowmsg TextView shows the tip.
     */
    public static void showClassTips(Context context, String tip) {
        Toast toast = Toast.makeText(context, tip, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_toast, null);
        TextView toastShowmsg = view.findViewById(R.id.toastShowmsg);
        toastShowmsg.setText(tip);
        toast.setView(view);
        toast.show();
    }

    /**
     * Stores the toast in the shared field so the next showToast call can cancel it. The x offset
     * of 50 pixels moves it right of center.
     */
    public static void showCenterToast(Context context, String tip) {
        mToast = Toast.makeText(context, tip, Toast.LENGTH_SHORT);
        mToast.setGravity(Gravity.CENTER, 50, 0);
        mToast.setText(tip);
        mToast.show();
    }

    /**
     * Uses the play tip dialog layout as the toast body. The shown title and description come from
     * the connect_hint and bluetooth_dissconnect string resources, and both buttons are hidden.
     */
    public static void showMyToast(Context context, String str) {
        Toast toast = Toast.makeText(context, str, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_play_tip, null);
        view.setBackgroundColor(context.getResources().getColor(R.color.white));
        RelativeLayout rl_view;
        rl_view = view.findViewById(R.id.rl_view);
        ViewGroup.LayoutParams layoutParams = rl_view.getLayoutParams();
        // Changes the width on the existing params object to the screen width minus 65 pixels. For
        // example, a 1080-pixel screen gives 1015.
        layoutParams.width = ScreenUtil.getScreenWidth(context) - 65;

        TextView tv_dialog_title = view.findViewById(R.id.tv_dialog_title);
        TextView tv_dsc = view.findViewById(R.id.tv_dsc);
        Button btn_sure = view.findViewById(R.id.btn_sure);
        Button btn_cancel = view.findViewById(R.id.btn_cancel);
        tv_dialog_title.setText(R.string.connect_hint);
        tv_dsc.setText(R.string.bluetooth_dissconnect);
        btn_cancel.setText(R.string.connect_giveup);
        btn_sure.setVisibility(View.GONE);
        btn_cancel.setVisibility(View.GONE);
        toast.setView(view);
        toast.show();
    }

    /**
     * Shows the toast_no_net layout as it is, with no text and at the default position.
     */
    public static void showNoNetToast(Context context) {
        Toast toast = new Toast(context);
        View mView = LayoutInflater.from(context).inflate(R.layout.toast_no_net, null);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(mView);
        toast.show();
    }

    /**
     * Snackbar.make attaches to a parent found from the given view. Its view is moved to the
     * center only when its params are FrameLayout params; otherwise it keeps its default
     * placement.
     */
    public static void showSnackCenter(View cont, String tips) {
        Snackbar snack = Snackbar.make(cont, tips, Snackbar.LENGTH_SHORT);
        View decorView = snack.getView();
        if (decorView.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            // 通过强制转换获得原始的布局
            FrameLayout.LayoutParams SnackbarParentLayoutParams = (FrameLayout.LayoutParams) decorView.getLayoutParams();
            // 设置Snackbar居中显示
            SnackbarParentLayoutParams.gravity = Gravity.CENTER;
            // 给原始的布局设置新的布局参数
            decorView.setLayoutParams(SnackbarParentLayoutParams);
        }
        // A transparent background leaves only the message text over the screen content.
        decorView.setBackgroundColor(Color.TRANSPARENT);
        TextView tv = decorView.findViewById(R.id.snackbar_text);
        snack.show();
    }
}
