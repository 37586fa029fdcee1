/*
 * Builds and shows app dialogs, either as themed AlertDialogs from a layout or view or as
 * CircleDialog fragments. Each AlertDialog builder except showLoadingDialog and showAnimDialog
 * stores the new dialog's decor view in rootView, so setText, setImageResource and getView then
 * act on the dialog created most recently by this object. The two-button layout dialog and the
 * CircleDialog methods report button presses to the single Callback set with setCallBack, which
 * all dialogs from this object share. needFullScreen, fixed at construction, decides whether the
 * text dialogs hide the system bars.
 */
package com.example.commonlib.utils;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.example.commonlib.R;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.callback.ConfigText;
import com.mylhyl.circledialog.callback.ConfigTitle;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.params.TextParams;
import com.mylhyl.circledialog.params.TitleParams;

public class DialogUtils {

    /**
     * Null until one of the init methods runs, then replaced by each later one; getView
     * dereferences it, so it must be set first.
     */
    public ViewGroup rootView;
    private final Context mContext;
    /**
     * Caches findViewById results by view id; an entry found under another dialog's rootView is
     * looked up again.
     */
    private final SparseArray<View> mViews;
    /**
     * Read only by the four-string initDialog, which hides the system bars when it is true; the
     * one-argument constructor leaves it false.
     */
    private boolean needFullScreen;
    /**
     * Assigned the fragment returned by show in the title, need and yell variants of the
     * CircleDialog methods.
     */
    private DialogFragment dialogFragment;

    public DialogUtils(Context mContext) {
        this.mContext = mContext;
        mViews = new SparseArray<>();
    }

    public DialogUtils(Context mContext, boolean needFullScreen) {
        this.needFullScreen = needFullScreen;
        this.mContext = mContext;
        mViews = new SparseArray<>();
    }

    public void setCallBack(Callback callBack) {
        this.callBack = callBack;
    }

    /**
     * May stay null; every button handler checks it before calling.
     */
    private Callback callBack;

    /**
     * Does nothing while rootView is null; otherwise viewId must resolve to a TextView under the
     * current dialog, or the cast fails.
     */
    public void setText(int viewId, String text) {
        if (rootView != null) {
            TextView tv = getView(viewId);
            tv.setText(text);
        }
    }

    public void setImageResource(int viewId, int resId) {
        if (rootView != null) {
            ImageView view = getView(viewId);
            view.setImageResource(resId);
        }
    }

    /**
     * The cast is unchecked: asking for the wrong view type fails with ClassCastException where
     * the result is assigned, not here.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        // A cached view whose top-level root is not the current rootView belongs to an earlier
        // dialog, so it is looked up again; a null result is cached but also retried on the next
        // call.
        if (view == null || view.getRootView() != rootView) {
            view = rootView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * Uses the dialog_white style and image_dialog layout and is cancelable, but leaves rootView
     * alone, so setText and getView cannot reach its views.
     */
    public Dialog showLoadingDialog() {
        AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.dialog_white).setView(R.layout.image_dialog).setCancelable(true).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        return dialog;
    }

    /**
     * Not cancelable; width comes from the size350 dimension, converted to pixels and truncated to
     * int, while the height wraps the content.
     */
    public AlertDialog initDialog(@LayoutRes int layoutId) {
        AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.my_dialog).setView(layoutId).setCancelable(false).create();
        // The decor view is taken before show, but the views from the layout are added to it only
        // when the dialog is first shown, so getView works after show.
        rootView = (ViewGroup) dialog.getWindow().getDecorView();
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout((int) mContext.getResources().getDimension(R.dimen.size350), ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    //只创建不显示，由调用方负责显示
    public AlertDialog initDialogDontShow(@LayoutRes int layoutId) {
        // Window gravity and size are set before show here; rootView is assigned, but the layout's
        // views are found only once the caller has shown the dialog.
        AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.my_dialog).setView(layoutId).setCancelable(false).create();
        rootView = (ViewGroup) dialog.getWindow().getDecorView();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout((int) mContext.getResources().getDimension(R.dimen.size350), ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /**
     * Same as initDialog but both width and height wrap the content.
     */
    public AlertDialog initCallDialog(@LayoutRes int layoutId) {
        AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.my_dialog).setView(layoutId).setCancelable(false).create();
        rootView = (ViewGroup) dialog.getWindow().getDecorView();
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /**
     * Pinned to the top of the screen with both dimensions wrapping the content.
     */
    public AlertDialog initTopDialog(@LayoutRes int layoutId) {
        AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.my_dialog).setView(layoutId).setCancelable(false).create();
        rootView = (ViewGroup) dialog.getWindow().getDecorView();
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.TOP);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /**
     * needAlpha is passed only to setCancelable: true lets back or an outside touch close the
     * dialog.
     */
    public AlertDialog initDialog(@LayoutRes int layoutId, boolean needAlpha) {
        AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.my_dialog).setView(layoutId)
                .setCancelable(needAlpha).create();
        rootView = (ViewGroup) dialog.getWindow().getDecorView();
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout((int) mContext.getResources().getDimension(R.dimen.size350), ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /**
     * width is passed straight to setLayout, so it is in pixels or one of the LayoutParams
     * constants such as MATCH_PARENT.
     */
    public AlertDialog initDialog(@LayoutRes int layoutId, int width) {
        AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.my_dialog).setView(layoutId).setCancelable(false).create();
        rootView = (ViewGroup) dialog.getWindow().getDecorView();
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /**
     * Both width and height go straight to setLayout, in pixels or LayoutParams constants.
     */
    public AlertDialog initDialog(@LayoutRes int layoutId, int width, int height) {
        AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.my_dialog).setView(layoutId).setCancelable(false).create();
        rootView = (ViewGroup) dialog.getWindow().getDecorView();
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(width, height);
        return dialog;
    }

    /**
     * Same as the layout version but with a ready-made view as content.
     */
    public AlertDialog initDialog(View view) {
        AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.my_dialog).setView(view).setCancelable(false).create();
        rootView = (ViewGroup) dialog.getWindow().getDecorView();
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout((int) mContext.getResources().getDimension(R.dimen.size350), ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    //动画弹窗，动画结束或取消时自动关闭
    public void showAnimDialog(LottieAnimationView lottie) {
        // The animation view becomes the dialog content and must not already have a parent.
        AlertDialog dg = new AlertDialog.Builder(mContext, R.style.my_dialog).setView(lottie).setCancelable(true).create();
        // Each call adds another listener to the given view, so reusing one view across calls
        // stacks listeners.
        lottie.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                dg.dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                dg.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        // Playback starts only once the dialog is visible, and dismissal cancels it, which in turn
        // fires onAnimationCancel.
        dg.setOnShowListener(dialog -> lottie.playAnimation());
        dg.setOnDismissListener(dialog -> lottie.cancelAnimation());
        dg.show();
    }

    /**
     * Same layout and size as initDialog, but with the system bars hidden while shown.
     */
    public AlertDialog initFullScreenDialog(@LayoutRes int layoutId) {
        AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.my_dialog).setView(layoutId).setCancelable(false).create();
        rootView = (ViewGroup) dialog.getWindow().getDecorView();
        // Must come before show: the not-focusable flag and the show listener only affect a show
        // that happens later.
        hideNavigationBar(dialog);
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout((int) mContext.getResources().getDimension(R.dimen.size350), ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /**
     * Replaces any OnShowListener set earlier on this dialog.
     */
    private void hideNavigationBar(AlertDialog dialog) {
        Window window = dialog.getWindow();
        //先让dialog不可获取焦点
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        // Runs after the window is on screen, so the system UI flags apply to a window that
        // already exists.
        dialog.setOnShowListener(dialog2 -> {
            /*隐藏掉虚拟按键重新显示dialog*/
            fullScreen(window);
            //然后恢复dialog的焦点获取
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        });

    }

    /**
     * Hides the status bar through the window flag and the system bars through the decor view's
     * visibility flags.
     */
    void fullScreen(Window window) {
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View decorView = window.getDecorView();
        // IMMERSIVE_STICKY hides bars again after a swipe shows them, and the LAYOUT flags lay
        // content out as if the bars were absent so it does not jump when they appear.
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);
    }

    /**
     * Cancelability is left at the builder default. A null title, confim or cancle hides that
     * part; hiding either button also hides the v1 divider.
     */
    public AlertDialog initDialog(String title, String text, String confim, String cancle) {
        AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.my_dialog).setView(R.layout.dialog_nomal).create();
        rootView = (ViewGroup) dialog.getWindow().getDecorView();
        if (needFullScreen)
            hideNavigationBar(dialog);
        // Must precede the lookups below, since the layout's views exist only after the first
        // show.
        dialog.show();
        if (title != null) {
            setText(R.id.tv_title, title);
        } else {
            getView(R.id.tv_title).setVisibility(View.GONE);
        }
        setText(R.id.tv_text, text);

        // Example: initDialog(null, "Delete?", "OK", null) shows only the text and the confirm
        // button.
        if (confim != null) {
            setText(R.id.btn_confim, confim);
        } else {
            getView(R.id.v1).setVisibility(View.GONE);
            getView(R.id.btn_confim).setVisibility(View.GONE);
        }

        if (cancle != null) {
            setText(R.id.btn_close, cancle);
        } else {
            getView(R.id.v1).setVisibility(View.GONE);
            getView(R.id.btn_close).setVisibility(View.GONE);
        }

        // Both buttons dismiss first and then notify the callback, so the callback sees a closed
        // dialog.
        getView(R.id.btn_close).setOnClickListener(view -> {
            dialog.dismiss();
            if (callBack != null)
                callBack.cancle();
        });
        getView(R.id.btn_confim).setOnClickListener(view -> {
            dialog.dismiss();
            if (callBack != null)
                callBack.confim();
        });

        Window window = dialog.getWindow();
        window.setLayout((int) mContext.getResources().getDimension(R.dimen.size350), ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        return dialog;
    }

    /**
     * The cancel button always appears, labelled with R.string.cancle.
     */
    public AlertDialog initDialog(String title, String text, String confim) {
        return initDialog(title, text, confim, mContext.getString(R.string.cancle));
    }

    public AlertDialog initDialog(String text, String confim) {
        return initDialog(null, text, confim);
    }

    /**
     * Builds the dialog first; the lookups then hit the same dialog because rootView still points
     * at it. With needCancle false only the confirm button stays visible.
     */
    public AlertDialog initDialog(String text, String confim, boolean needCancle) {
        AlertDialog dg = initDialog(null, text, confim);
        if (!needCancle) {
            getView(R.id.btn_close).setVisibility(View.GONE);
        }
        if (!needCancle) {
            getView(R.id.v1).setVisibility(View.GONE);
        }
        return dg;
    }

    /**
     * Single-button form: no title, confirm labelled with R.string.ok plus the default cancel
     * button.
     */
    public AlertDialog initDialog(String text) {
        return initDialog(text, mContext.getString(R.string.ok));
    }

    public void showConnectDialog(Context context) {
    }

    /**
     * The buttons only notify the callback; the fragment is shown through the activity's support
     * FragmentManager.
     */
    public void showDialog(FragmentActivity activity, String text) {
        new CircleDialog.Builder().configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        // Width as a fraction of the screen: 0.5 when PkgUtil.isPad returns true,
                        // otherwise 0.8.
                        params.width = PkgUtil.isPad(mContext) ? 0.5f : 0.8f;
                    }
                }).setText(text)
                .setNegative(mContext.getString(R.string.cancle), v -> {
                    if (callBack != null)
                        callBack.cancle();
                }).setPositive(mContext.getString(R.string.ok), v -> {
                    if (callBack != null)
                        callBack.confim();
                }).show(activity.getSupportFragmentManager());
    }

    /**
     * dialogFragment holds the fragment shown last by this object; the positive button dismisses
     * its own dialog's fragment.
     */
    public void showDialog(AppCompatActivity activity, String title, String text) {
        // The one-element array lets the positive handler reach the fragment, which is known only
        // after show returns; a plain local could not be captured before it is assigned.
        final DialogFragment[] shown = new DialogFragment[1];
        dialogFragment = shown[0] = new CircleDialog.Builder().setCanceledOnTouchOutside(false)
                .setCancelable(true)
                .setInputManualClose(true)
                .setTitle(title)
                .setText(text)
                .setNegative(activity.getString(R.string.cancel), null)
                .setPositive(activity.getString(R.string.ok), v -> {
                    if (callBack != null)
                        callBack.confim();
                    shown[0].dismiss();
                })
                .show(activity.getSupportFragmentManager());
    }

    /**
     * Single positive button labelled with R.string.i_konw1; it notifies the callback and then
     * dismisses this fragment.
     */
    public void showDialog(AppCompatActivity activity, String text, boolean need) {
        final DialogFragment[] shown = new DialogFragment[1];
        dialogFragment = shown[0] = new CircleDialog.Builder().setCanceledOnTouchOutside(false)
                .setCancelable(true)
                .setInputManualClose(true)
                .setText(text)
                .setPositive(mContext.getString(R.string.i_konw1), v -> {
                    if (callBack != null)
                        callBack.confim();
                    shown[0].dismiss();
                }).show(activity.getSupportFragmentManager());
    }

    /**
     * Same buttons as the title-and-text showDialog, with a fixed narrow width and custom title
     * and text styling.
     */
    public void showYellDialog(AppCompatActivity activity, String Title, String content) {
        final DialogFragment[] shown = new DialogFragment[1];
        dialogFragment = shown[0] = new CircleDialog.Builder().setCanceledOnTouchOutside(false)
                .setCancelable(true)
                .setInputManualClose(true)
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        // Fixed at 0.4 of the screen width whatever the device.
                        params.width = 0.4f;
                    }
                })
                .setTitle(Title)
                .configTitle(new ConfigTitle() {
                    @Override
                    public void onConfig(TitleParams params) {
                        // Dimension resources resolve to pixels and are truncated to int before
                        // use as text sizes.
                        params.textSize = (int) mContext.getResources().getDimension(R.dimen.size16);
                    }
                })
                .setText(content)
                .configText(new ConfigText() {
                    @Override
                    public void onConfig(TextParams params) {
                        params.textColor = Color.BLACK;
                        params.textSize = (int) mContext.getResources().getDimension(R.dimen.size14);
                    }
                })
                .setNegative(activity.getString(R.string.cancel), null)
                .setPositive(activity.getString(R.string.ok), v -> {
                    if (callBack != null)
                        callBack.confim();
                    shown[0].dismiss();
                })
                .show(activity.getSupportFragmentManager());
    }

    /**
     * confim is fired by confirm or positive buttons and cancle by the close or negative button,
     * each only after a non-null check.
     */
    public interface Callback {
        void confim();

        void cancle();
    }
}
