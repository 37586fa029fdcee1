/*
 * Runs a network check and grades the connection as good, ok or bad. Two background threads ping
 * the Wi-Fi gateway and a remote host, then post their results to a main-thread Handler as
 * messages 0 and 1. Whichever result arrives second starts a download and upload test through
 * DownLoadSpeedUtil. Message 2 then samples per-uid speeds every second, and message 3 (a
 * ten-second timeout or the utility's over callback) averages the samples and picks the panel.
 * onStart and onStop pause and resume the pending messages.
 */
package com.melveren.pianoclass_student.activity.mine;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.base.BaseActivity;
import com.melveren.pianoclass_student.bean.PingNetEntity;
import com.melveren.pianoclass_student.utils.CmdUtils;
import com.melveren.pianoclass_student.utils.DownLoadSpeedUtil;
import com.melveren.pianoclass_student.utils.NetHelper;
import com.melveren.pianoclass_student.utils.ToastUtils;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class NetdetectionActivity extends BaseActivity {

    /**
     * Renders the drawable at its intrinsic size onto a new bitmap. A drawable that is not opaque
     * gets ARGB_8888 to keep alpha; an opaque one gets RGB_565.
     */
    public Bitmap drawable2Bitmap(Drawable drawable) {

        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888: Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }
    public byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect on the output.
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private PingNetEntity entity;
    private PingNetEntity entity2;
    private final List<Integer> list=new ArrayList<>();
    private final List<Integer> uplist=new ArrayList<>();
    @BindView(R.id.tv_luyou)
    TextView tvLuyou;
    @BindView(R.id.tv_xianlu)
    TextView tvXianlu;
    @BindView(R.id.tv_moni)
    TextView tvMoni;
    @BindView(R.id.iv_net)
    GifImageView ivNet;
    @BindView(R.id.rl_jianceing)
    RelativeLayout rlJianceing;
    @BindView(R.id.rl_bad)
    RelativeLayout rlBad;
    @BindView(R.id.rl_good)
    RelativeLayout rlGood;
    @BindView(R.id.rl_ok)
    RelativeLayout rlOk;
    @BindView(R.id.rl_button)
    RelativeLayout rlButton;

    @Override
    protected void onStart() {
        super.onStart();
        // Restarts the sampling and the timeout if the speed test was still running when stopped.
        if (mDownLoadSpeedUtil != null && rlJianceing.getVisibility() == View.VISIBLE) {
            // A non-empty list means sampling had already begun, so message 2 is rescheduled only
            // in that case and only when none is queued.
            if (!list.isEmpty() && !handler.hasMessages(2)) {
                handler.sendEmptyMessageDelayed(2, 1000);
            }
            if (!handler.hasMessages(3)) {
                handler.sendEmptyMessageDelayed(3, 1000 * 10);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dropping the sampling and timeout messages stops them firing while the activity is not
        // visible; onStart puts them back if the test is still showing.
        handler.removeMessages(2);
        handler.removeMessages(3);
    }

    private void startDown() {
        // The null check makes this run once, even though both case 0 and case 1 can call it.
        if(mDownLoadSpeedUtil==null) {
            tvMoni.setText(R.string.moni_testing);
            mDownLoadSpeedUtil = new DownLoadSpeedUtil(new DownLoadSpeedUtil.OverLister() {
                @Override
                public void over() {
                    // Clears any pending sample and timeout, then finalizes at once, so case 3
                    // runs now instead of at the ten-second mark.
                    handler.removeMessages(2);
                    handler.removeMessages(3);
                    handler.sendEmptyMessage(3);
                }

                @Override
                public void startgetspeed() {
                    // Sampling starts 1800 ms after this callback, 300 ms after startinit runs at
                    // 1500 ms.
                    handler.sendEmptyMessageDelayed(2, 1800);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mDownLoadSpeedUtil.startinit();
                        }
                    }, 1500);
                }
            });
            mDownLoadSpeedUtil.updateStart(Bitmap2Bytes(drawable2Bitmap(getResources().getDrawable(R.mipmap.loading, null))), getPackageName());
            // The app's uid is passed here and is also the key that cases 2 and 3 use to read
            // per-uid speeds.
            mDownLoadSpeedUtil.downStart(mContext, "http://video.example/2018/07/18/66fe1247350340f0a40c9a383eabb5b7.mp4", getApplicationInfo().uid);
            // The ten-second timeout ends the test even if the utility never calls over.
            handler.sendEmptyMessageDelayed(3, 1000 * 10);
        }

    }

    /**
     * The no-argument Handler binds to the looper of the thread creating the activity. The
     * threads' messages are therefore handled on the main thread, where the views can be touched.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    tvLuyou.setText(R.string.route_check_finish);
                    tvLuyou.setTextColor(getResources().getColor(R.color.yello_f7));
                    // Gateway result. For example, if the line result (case 1) arrived first,
                    // entity2 is set and this message starts the speed test.
                    entity = (PingNetEntity) msg.obj;
                    if(entity2!=null){
                        startDown();
                        Log.e("LTZ","startDown 0");
                    }
                    break;
                case 1:
                    entity2 = (PingNetEntity) msg.obj;
                    tvXianlu.setText(R.string.line_check_finish);
                    tvXianlu.setTextColor(getResources().getColor(R.color.yello_f7));
                    if(entity!=null){
                        startDown();
                        Log.e("LTZ","startDown 1");
                    }
                    break;
                case 2://获取网速
                    // The next sample is queued before reading, so sampling continues once per
                    // second until case 3 removes it.
                    sendEmptyMessageDelayed(2, 1000);
                    int netSpeed = DownLoadSpeedUtil.getNetSpeed(getApplicationInfo().uid);
                    int upNetSpeed = DownLoadSpeedUtil.getUpNetSpeed(getApplicationInfo().uid);
                    Log.e("LTZ","下行网速："+netSpeed+" 上行网速："+upNetSpeed);
                    list.add(netSpeed);
                    uplist.add(upNetSpeed);
                    break;
                case 3://所有结束
                    // Removing both message types keeps a queued timeout or sample from running
                    // after finalization.
                    removeMessages(2);
                    removeMessages(3);
                    // A final sample is taken so each list has at least one entry even if no
                    // message 2 ever ran.
                    int netSpeed2 = DownLoadSpeedUtil.getNetSpeed(getApplicationInfo().uid);
                    int upNetSpeed2 = DownLoadSpeedUtil.getUpNetSpeed(getApplicationInfo().uid);
                    list.add(netSpeed2);
                    uplist.add(upNetSpeed2);
                    tvMoni.setText(R.string.moni_check_finish);
                    tvMoni.setTextColor(getResources().getColor(R.color.yello_f7));;
                    rlJianceing.setVisibility(View.GONE);
                    rlButton.setVisibility(View.VISIBLE);
                    // Both ping results are needed for grading; without either one the bad panel
                    // is shown with a toast.
                    if(entity!=null&&entity2!=null){
                        int speedkb;
                        int speed=0;
                        for (Integer aList1 : list) {
                            speed += aList1;
                        }
                        if(list.size()==0){
                            speedkb=0;
                        }else{
                            // Integer average of the samples. For example, samples 400, 600 and
                            // 800 give 1800 / 3 = 600.
                            speedkb = speed/list.size();
                        }
                        int upSpeedkb;
                        int upSpeed=0;
                        for (Integer aList1 : uplist) {
                            upSpeed += aList1;
                        }
                        if(list.size()==0){
                            upSpeedkb=0;
                        }else{
                            upSpeedkb = upSpeed/uplist.size();
                        }
                        Log.e("LTZ","网关回包速度"+entity.getPingTime()+"ms 丢包率"+entity.getLost()+"七牛回包速度"+entity2.getPingTime()+"ms 丢包率"+entity2.getLost()+"下载速度"+speedkb+"k 上传速度"+upSpeedkb);
                        mDownLoadSpeedUtil.finishedTest();
                        // Grading uses only the line ping, not the gateway ping. For example, ping
                        // 40 ms, loss 10, down 700 and up 350 is good. Ping 80 ms, loss 25, down
                        // 300 and up 150 fails the first test but passes the second, so it is ok.
                        if(entity2.getPingTime()<50&&Integer.valueOf(entity2.getLost())<22&&speedkb>600&&upSpeedkb>300){
                            rlGood.setVisibility(View.VISIBLE);
                        }else if(entity2.getPingTime()<=100&&Integer.valueOf(entity2.getLost())<=30&&upSpeedkb>=100&&speedkb>=200){
                            rlOk.setVisibility(View.VISIBLE);
                        }else{
                            rlBad.setVisibility(View.VISIBLE);
                        }
                    }else{
                        rlBad.setVisibility(View.VISIBLE);
                        ToastUtils.showToast(mContext,"entity == null || entity2 == null");
                    }
                    break;
            }
        }
    };

    /**
     * 下载网速测试
     */
    DownLoadSpeedUtil mDownLoadSpeedUtil;

    /**
     * The real onCreate body, reached through the timing proxy. ButterKnife.bind must follow
     * setContentView because it looks the views up in the inflated layout.
     */
    final void onCreate$original(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_net);
        ButterKnife.bind(this);
        initUi();
    }

    // 经代理执行 onCreate 并记录耗时
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The proxy calls onCreate$original, which calls super.onCreate, so the framework's
        // requirement that super.onCreate be called is still met.
        NetdetectionActivity$_boostWeave.MethodProxy_onCreate2(this, savedInstanceState);
    }

    private void initUi() {
        Glide.with(mContext).load(R.drawable.net_check).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivNet);
        // The gateway address is read on the main thread and captured as a final local for the
        // worker thread.
        final String ip = NetHelper.getWifiRouteIPAddress(mContext);
        new Thread() {
            @Override
            public void run() {
                super.run();
                //ping 路由网关
                PingNetEntity entity = CmdUtils.ping(new PingNetEntity(ip, 5, 22, new StringBuffer()));
                // Message.obtain takes a message from the shared pool instead of allocating one;
                // what 0 marks the gateway result for the handler.
                Message message = Message.obtain();
                message.what = 0;
                message.obj = entity;
                handler.sendMessage(message);
            }
        }.start();

        new Thread() {
            @Override
            public void run() {
                super.run();
                //七牛服务器
                PingNetEntity entity = CmdUtils.ping(new PingNetEntity("cdn-node.example", 5, 22, new StringBuffer()));
                Message message = Message.obtain();
                // A what of 1 routes this result to the branch that stores entity2, the value used
                // for grading.
                message.what = 1;
                message.obj = entity;
                handler.sendMessage(message);
            }
        }.start();
    }


    /**
     * Closes the screen. rl_button is made visible in case 3 once the test has finished.
     */
    @OnClick(R.id.rl_button)
    public void onIvBackClicked() {
        finish();
    }
}
