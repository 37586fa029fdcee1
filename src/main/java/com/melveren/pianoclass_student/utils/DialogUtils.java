/*
 * Builds and shows dialogs for one context and lets callers fill in the views of the dialog built
 * last. Most builders create an AlertDialog and store its window's decor view in rootView.
 * getView, setText and setImageResource then search that root, caching views by id in mViews, so a
 * caller builds a dialog first and fills it afterwards, and building another dialog moves these
 * calls to the new one. The shared Callback receives the confirm and cancel clicks of the standard
 * text dialog and of the CircleDialog fragments.
 */
package com.melveren.pianoclass_student.utils;

import android.animation.Animator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.example.commonlib.utils.PkgUtil;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.params.DialogParams;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.activity.dialog.BleConnectDialogActivity;

public class DialogUtils {
    /**
     * Used for every builder and resource lookup; showLoadingDialog shows its dialog only when
     * this is an Activity.
     */
    private final Context mContext;
    /**
     * Decor view of the dialog most recently built by a method that sets it. It stays null until
     * such a method runs, so getView called first fails on the null root, while setText and
     * setImageResource do nothing.
     */
    private ViewGroup rootView;
    /**
     * Cache of views found under rootView, keyed by view id.
     */
    private final SparseArray<View> mViews;
    /**
     * Set only by showLoadingDialog; the text dialog builder declares a local of the same name
     * instead.
     */
    private AlertDialog mAlertDialog;
    /**
     * Fragment of the latest CircleDialog shown by the two showDialog overloads that keep it.
     */
    private DialogFragment dialogFragment;

    public void setCallBack(Callback callBack) {
        this.callBack = callBack;
    }

    /**
     * One listener shared by every dialog of this instance that reports clicks; replacing it also
     * affects dialogs already shown, since their click handlers read the field only when clicked.
     */
    private Callback callBack;

    public DialogUtils(Context context) {
        mContext = context;
        mViews = new SparseArray<>();
    }
    public void setText(int viewId, String text) {
        if (rootView != null) {
            TextView view = getView(viewId);
            view.setText(text);
        }
    }

    public void setImageResource(int viewId, int id) {
        if (rootView != null) {
            ImageView view = getView(viewId);
            view.setImageResource(id);
        }
    }

    /**
     * 获取指定的view
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // Views are cached by id; a cached view found under another dialog's rootView is looked up
        // again.
        View view = mViews.get(viewId);
        if (view == null || view.getRootView() != rootView) {
            view = rootView.findViewById(viewId);
            // An id absent from the layout stores null, which the next call treats as a miss and
            // searches again.
            mViews.put(viewId, view);
        }
        return (T) view;
    }
    /**
     * Loading dialog built from image_dialog, cancelable, and stored in mAlertDialog; rootView is
     * set even when the dialog is left unshown.
     */
    public Dialog showLoadingDialog(){

        mAlertDialog = new AlertDialog.Builder(mContext,R.style.dialog_white)
                .setView(R.layout.image_dialog).setCancelable(true)
                .create();
        rootView = (ViewGroup) mAlertDialog.getWindow().getDecorView();
        // The dialog is shown only when the context is an activity that is neither finishing nor
        // destroyed. Otherwise it is returned unshown.
        Activity ownerActivity = mContext instanceof Activity ? (Activity) mContext : null;
        if(ownerActivity != null &&  !ownerActivity.isDestroyed() && !ownerActivity.isFinishing()){
            mAlertDialog.show();
        }
        return mAlertDialog;
    }


    /**
     * Non-cancelable variant of the overload below.
     */
    public AlertDialog initDialog(@LayoutRes int layId) {
        return initDialog(layId,false);
    }
    /**
     * Shows the layout centred, with width from the size350 dimension in pixels, truncated to int,
     * and height -2, which is WRAP_CONTENT; layout and gravity are applied after show.
     */
    public AlertDialog initDialog(@LayoutRes int layId,boolean isCancel) {
            AlertDialog alertDialog = new AlertDialog.Builder(mContext,R.style.my_dialog)
                .setView(layId).setCancelable(isCancel)
                .create();
        rootView = (ViewGroup) alertDialog.getWindow().getDecorView();
        alertDialog.show();
        alertDialog.getWindow().setLayout((int) mContext.getResources().getDimension(R.dimen.size350), -2);
        alertDialog.getWindow().setGravity(Gravity.CENTER);
        return alertDialog;
    }
    /**
     * Same setup as initDialog(layId, false) but left unshown, so the caller can fill views
     * through rootView before calling show on the returned dialog.
     */
    public AlertDialog initDialogDontShow(@LayoutRes int layId) {
        AlertDialog alertDialog = new AlertDialog.Builder(mContext,R.style.my_dialog)
                .setView(layId).setCancelable(false)
                .create();
        rootView = (ViewGroup) alertDialog.getWindow().getDecorView();
        alertDialog.getWindow().setLayout((int) mContext.getResources().getDimension(R.dimen.size350), -2);
        alertDialog.getWindow().setGravity(Gravity.CENTER);
        return alertDialog;
    }
    /**
     * Width is taken in pixels as given and height wraps content; gravity is left as the dialog
     * style sets it.
     */
    public AlertDialog initDialog(@LayoutRes int layId,int width) {
        AlertDialog alertDialog = new AlertDialog.Builder(mContext,R.style.my_dialog)
                .setView(layId).setCancelable(false)
                .create();
        rootView = (ViewGroup) alertDialog.getWindow().getDecorView();
        alertDialog.show();
        alertDialog.getWindow().setLayout(width, -2);
        return alertDialog;
    }
    /**
     * Width and height are pixels or layout constants such as -2 for WRAP_CONTENT.
     */
    public AlertDialog initDialog(@LayoutRes int layId,int width,int height) {
        AlertDialog alertDialog = new AlertDialog.Builder(mContext,R.style.my_dialog)
                .setView(layId).setCancelable(false)
                .create();
        rootView = (ViewGroup) alertDialog.getWindow().getDecorView();
        alertDialog.show();
        alertDialog.getWindow().setLayout(width, height);
        return alertDialog;
    }
    /**
     * Same sizing as the resource version but with a view the caller already built; rootView
     * becomes the decor view that now holds it.
     */
    public AlertDialog initDialog(@NonNull View view) {
        AlertDialog alertDialog = new AlertDialog.Builder(mContext,R.style.my_dialog)
                .setView(view).setCancelable(false)
                .create();
        rootView = (ViewGroup) alertDialog.getWindow().getDecorView();
        alertDialog.show();
        alertDialog.getWindow().setGravity(Gravity.CENTER);
        alertDialog.getWindow().setLayout((int) mContext.getResources().getDimension(R.dimen.size350), -2);
        return alertDialog;
    }

    /**
     * Plays a Lottie animation in a cancelable dialog that closes itself when the animation ends
     * or is cancelled; rootView is not updated, so getView keeps pointing at the previous dialog.
     */
    public void showAnimDialog(LottieAnimationView view){

        AlertDialog build = new AlertDialog.Builder(mContext,R.style.my_dialog)
                .setView(view).setCancelable(true).create();

        view.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                build.dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                build.dismiss();

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // Playback starts only once the dialog is on screen, and dismissing it by any route stops
        // the animation.
        build.setOnShowListener(dialog -> {
            view.playAnimation();
        });
        build.setOnDismissListener(dialog -> {
            view.cancelAnimation();
        });
       build.show();
        // Width comes from the size440 dimension in pixels and is applied after show.
        WindowManager.LayoutParams params = build.getWindow().getAttributes();
        params.width = (int) mContext.getResources().getDimension(R.dimen.size440);
        params.gravity = Gravity.CENTER;
        build.getWindow().setAttributes(params);
    }

    /**
     * Fills dialog_nomal: a null title hides tv_title, a null button text keeps the layout's
     * label, and each button first dismisses the dialog, then reports to callBack, close as cancle
     * and confirm as confim.
     */
    public AlertDialog initDialog(String title, String text, String confimText,String closeText, boolean canCancle) {
        // Local variable; the mAlertDialog field is left unchanged.
        AlertDialog mAlertDialog = new AlertDialog.Builder(mContext,R.style.my_dialog)
                .setView(R.layout.dialog_nomal).setCancelable(canCancle)
                .create();
        rootView = (ViewGroup) mAlertDialog.getWindow().getDecorView();
        mAlertDialog.show();

        if (title != null){
            setText(R.id.tv_title,title);
        } else {
            getView(R.id.tv_title).setVisibility(View.GONE);
        }

        setText(R.id.tv_text,text);
        if(confimText != null){
            setText(R.id.btn_confim,confimText);
        }
        if(closeText != null){
            setText(R.id.btn_close,closeText);
        }
        getView(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlertDialog.dismiss();
                if(callBack != null ){
                    callBack.cancle();
                }
            }
        });
        getView(R.id.btn_confim).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlertDialog.dismiss();
                if(callBack != null ){
                    callBack.confim();
                }
            }
        });


        Window dialogWindow = mAlertDialog.getWindow();
        dialogWindow.setLayout((int) mContext.getResources().getDimension(R.dimen.size350), -2);
        dialogWindow.setGravity(Gravity.CENTER);
        return mAlertDialog;
    }
    /**
     * Cancelable dialog that keeps the layout's close label.
     */
    public AlertDialog initDialog(String title, String text, String confimText) {
        return initDialog(title,text,confimText,null,true);
    }
    /**
     * No title, so tv_title is hidden.
     */
    public AlertDialog initDialog(String text, String confimText) {
        return initDialog(null,text,confimText);
    }
    /**
     * Both button labels come from the layout; initDialog(text) ends as initDialog(null, text,
     * null, null, true).
     */
    public AlertDialog initDialog(String text) {
        return initDialog(text, null);
    }
    /**
     * CircleDialog fragment with cancel and OK buttons that both report to callBack; the fragment
     * is not kept in dialogFragment, and the listeners do not dismiss it themselves.
     */
    public void showDialog(FragmentActivity context, String text) {
          new CircleDialog.Builder()
            .configDialog(new ConfigDialog() {
                @Override
                public void onConfig(DialogParams params) {
                    // Width fraction is 0.5 when PkgUtil.isPad reports a pad for mContext and 0.8
                    // otherwise.
                    params.width =  PkgUtil.isPad(mContext)?0.5f:0.8f;
                }
            })
            .setText(text)
            .setNegative(mContext.getString(R.string.cancel), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(callBack != null ){
                        callBack.cancle();
                    }
                }
            })
            .setPositive(mContext.getString(R.string.ok), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(callBack != null ){
                        callBack.confim();
                    }
                }
            })
            .show(context.getSupportFragmentManager());
    }

    /**
     * Title-and-text fragment with width 0.3 that touches outside do not close; the negative
     * button has no listener, so callBack hears only confim from it.
     */
    public void showDialog(AppCompatActivity context, String title, String text) {
        // One-element array so the click listener, created before show returns, can reach the
        // shown fragment; the listener reads it only when clicked, after the assignment.
        final DialogFragment[] shown = new DialogFragment[1];
        dialogFragment = shown[0] = new CircleDialog.Builder()
                .setCanceledOnTouchOutside(false)
                .setCancelable(true)
                .setInputManualClose(true)//设置exclamation弹窗后，是否手动关闭（默认自动关闭）
                .setTitle(title)
                .setText(text)
                .setWidth(0.3f)
                .setNegative(context.getString(R.string.cancle), null)
                .setPositive(context.getString(R.string.ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(callBack != null ){
                            callBack.confim();
                        }
                        shown[0].dismiss();
                    }
                }).show(context.getSupportFragmentManager());
    }

    /**
     * Non-cancelable, centred and sized to its content in both directions, unlike initDialog,
     * which fixes the width.
     */
    public AlertDialog initCallDialog(@LayoutRes int layId) {
        AlertDialog alertDialog = new AlertDialog.Builder(mContext,R.style.my_dialog)
                .setView(layId).setCancelable(false)
                .create();
        rootView = (ViewGroup) alertDialog.getWindow().getDecorView();
        alertDialog.show();
        alertDialog.getWindow().setGravity(Gravity.CENTER);
        alertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        return alertDialog;
    }

    public void showDialog(AppCompatActivity context, String tip, boolean canCancel) {
        // Single-button notice. The button calls confim, then closes this dialog's fragment.
        final DialogFragment[] shown = new DialogFragment[1];
        // canCancel controls back dismissal only; touches outside never close it.
        dialogFragment = shown[0] = new CircleDialog.Builder()
                .setCanceledOnTouchOutside(false)
                .setCancelable(canCancel)
                .setInputManualClose(true)//设置exclamation弹窗后，是否手动关闭（默认自动关闭）
                .setText(tip)
                .setPositive("知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(callBack != null ){
                            callBack.confim();
                        }
                        shown[0].dismiss();
                    }
                }).show(context.getSupportFragmentManager());
    }

    /**
     * Dialog from dialog_play_tip whose confirm button opens BleConnectDialogActivity; unlike the
     * other builders it leaves rootView alone and reports nothing to callBack.
     */
    public  void showConnectDialog(Context context){
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(mContext);
        // Inflated without a parent, so the layout root's own layout parameters are not applied;
        // the texts are set before the dialog is built.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_play_tip,null);
        TextView textView = view.findViewById(R.id.tv_dialog_title);
        TextView textView1 = view.findViewById(R.id.tv_dsc);
        Button btSure = view.findViewById(R.id.btn_sure);
        Button btCancel = view.findViewById(R.id.btn_cancel);
        textView.setText(R.string.ble_connect_tis);
        textView1.setText(R.string.bind_piano_need_ble);
        btCancel.setText(R.string.connect_giveup);
        builder.setView(view);
        final android.app.AlertDialog dialog = builder.create();
        dialog.show();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Alpha 0.6 makes the whole dialog window, content included, partly transparent.
        layoutParams.alpha = 0.6f;
        dialog.getWindow().setAttributes(layoutParams);
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }

            }
        });
        btSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // The activity is started from the passed context, while the Intent is built from
                // mContext.
                context.startActivity(new Intent(mContext, BleConnectDialogActivity.class));
            }
        });

    }

    /**
     * Receiver for button clicks: cancle for close or negative buttons, confim for confirm or
     * positive ones.
     */
    public interface  Callback {
        void cancle();
        void confim();

    }
}
