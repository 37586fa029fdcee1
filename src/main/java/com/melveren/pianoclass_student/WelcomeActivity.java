/*
 * Shows the start screen, then sends the user to the code login screen when
 * application.getUserInfoData() is null and to the main screen otherwise. onCreate passes through
 * the timing wrapper into onCreate$original, which finishes at once when an existing task was
 * brought to front and otherwise runs initData. initData branches on the hasconfirm preference:
 * until it is true, a dialog with linked agreement and privacy text waits for the user; afterwards
 * a 3 second timer routes automatically. onDestroy stops that timer.
 */
package com.melveren.pianoclass_student;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.melveren.pianoclass_student.activity.MainActivity;
import com.melveren.pianoclass_student.activity.mine.CodeLoginActivity;
import com.melveren.pianoclass_student.activity.web.HtmlActivity;
import com.melveren.pianoclass_student.base.BaseActivity;
import com.melveren.pianoclass_student.utils.IntentSpan;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.communication.manager.APIManager;

public class WelcomeActivity extends BaseActivity {
    /**
     * Assigned only in the already-confirmed branch of initData and cleared in onDestroy.
     */
    CountDownTimer timer;

    final void onCreate$original(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        needCheckBle = false;
        getWindow().getDecorView().setBackgroundColor(Color.BLACK);
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // 已有任务被带到前台时直接关闭，不再走欢迎流程
            finish();
            return;
        }else {
            initData();
        }

    }

    /**
     * Height divided by width in pixels; for example, 2340 by 1080 gives about 2.17. The float
     * casts keep the fraction that int division would drop.
     */
    public float getScreenRate() {
        DisplayMetrics dm = getApplicationContext().getResources().getDisplayMetrics();
        int H = dm.heightPixels;
        int W = dm.widthPixels;
        return ((float) H / (float) W);
    }

    private void initData() {
        // hasconfirm stays false until the confirm button is pressed, so the dialog appears on
        // every launch until then, including after the back button closes the screen.
        if (!SharedPreferencesUtils.getBoolean("hasconfirm", false)) {
            findViewById(R.id.first_dialog).setVisibility(View.VISIBLE);
            TextView tvXieyi =  findViewById(R.id.tv_xieyi);
            SpannableString spXieyi = new SpannableString(getString(R.string.loading_agree_xieyi2));

            Bundle bundle = new Bundle();
            bundle.putString("remarks", APIManager.H5_HOST+"sys/agreement.html");// 服务协议
            Intent intent = new Intent(getApplicationContext(), HtmlActivity.class);
            intent.putExtras(bundle);


            Bundle bundle2 = new Bundle();
            bundle2.putString("remarks", APIManager.H5_HOST+"sys/privacys.html");// 隐私政策
            Intent intent2 = new Intent(getApplicationContext(), HtmlActivity.class);
            intent2.putExtras(bundle2);

            String content = spXieyi.toString();
            // Each span reaches one character beyond each side of the matched term; for example, a
            // 4-character term at index 10 gets span 9 to 15. This needs each term to have a
            // character before and after it in the text.
            int first_xieyi_start = content.indexOf(getString(R.string.fwxy));
            int first_xieyi_end = first_xieyi_start + getString(R.string.fwxy).length();
            int first_yinsi_start = content.indexOf(getString(R.string.yszc1));
            int first_yinsi_end = first_yinsi_start + getString(R.string.yszc1).length();
            spXieyi.setSpan(new IntentSpan(intent), first_xieyi_start - 1, first_xieyi_end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spXieyi.setSpan(new IntentSpan(intent2), first_yinsi_start - 1, first_yinsi_end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // lastIndexOf links the final occurrence. When a term appears only once, both searches
            // find it and the same range receives two spans with the same intent.
            int end_xieyi_start = content.lastIndexOf(getString(R.string.fwxy));
            int end_xieyi_end = end_xieyi_start + getString(R.string.fwxy).length();
            int end_yinsi_start = content.lastIndexOf(getString(R.string.yszc1));
            int end_yinsi_end = end_yinsi_start + getString(R.string.yszc1).length();
            spXieyi.setSpan(new IntentSpan(intent), end_xieyi_start - 1, end_xieyi_end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spXieyi.setSpan(new IntentSpan(intent2), end_yinsi_start - 1, end_yinsi_end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            tvXieyi.setText(spXieyi);

            // Needed for taps on clickable spans to be dispatched; setText alone does not do this.
            tvXieyi.setMovementMethod(LinkMovementMethod.getInstance());


            findViewById(R.id.back).setOnClickListener(v -> finish());
            findViewById(R.id.confim).setOnClickListener(v -> {
                // Saved before routing, so the next launch skips the dialog and takes the timer
                // branch.
                SharedPreferencesUtils.saveBoolean("hasconfirm",true);
                application.checkProtocol();
                if(application.getUserInfoData()==null){
                    openActivity(CodeLoginActivity.class);
                    finish();
                }else {
                    openActivity(MainActivity.class);
                    finish();
                }
            });


        } else {
            findViewById(R.id.first_dialog).setVisibility(View.GONE);
            // Total and interval are both 3000 ms, so onFinish fires after 3 seconds and onTick
            // has no work.
            timer = new CountDownTimer(3000, 3000) {
                @Override
                public void onTick(long l) {

                }

                @Override
                public void onFinish() {
                    // Same routing as the confirm button, without saving the flag, which is
                    // already true here.
                    if(application.getUserInfoData()==null){
                        openActivity(CodeLoginActivity.class);
                        finish();
                    }else {
                        openActivity(MainActivity.class);
                        finish();
                    }
                }
            }.start();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from opening the next screen after this one is gone, for
        // example when back is pressed within the 3 seconds.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // All startup work happens in onCreate$original, which is reached through the timing
        // wrapper that also logs the elapsed time.
        WelcomeActivity$_boostWeave.MethodProxy_onCreate2(this, savedInstanceState);
    }

}
