/*
 * Guides the user through a stepwise camera check. Two buttons drive a state machine from an intro
 * step, through checking an external network camera's picture and then the device's own camera, to
 * a pass or fail step. The local camera previews into localSurfaceView2 once CAMERA permission is
 * granted. The network camera plays from an RTSP address that onResume gets from the service or
 * over ONVIF. Frames delivered to nv21Callback are cropped to a strip a quarter as tall as it is
 * wide and fed to openGlSurface, and each frame also pushes back a five-second timer that restarts
 * network playback. onStop ends frame handling and network playback.
 */
package com.melveren.pianoclass_student.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elsavo.blackonvif.onvif.GetDeviceInfoThread;
import com.elsavo.blackonvif.onvifBean.Device;
import com.elsavo.blackonvif.onvifBean.MediaProfile;
import com.melveren.ipcamerautils.CameraPreViewCallBack;
import com.melveren.ipcamerautils.YhyfIpCameraUtils;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.activity.dialog.IPCameraConnectDialogActivity;
import com.melveren.pianoclass_student.base.BaseActivity;
import com.melveren.pianoclass_student.base.ui.CameraInterface;
import com.melveren.pianoclass_student.base.ui.MyGLSurfaceView;
import com.melveren.pianoclass_student.utils.ToastUtils;

import java.util.ArrayList;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;

/**
 * Registered as callback on mSurfaceHolder2 only, yet each surface callback still compares the
 * holder with mSurfaceHolder2 before touching the camera.
 */
public class ShexiangtouDetectionActivity extends BaseActivity implements SurfaceHolder.Callback, CameraPreViewCallBack {

    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;

    @BindView(R.id.local_surface_view2)
    SurfaceView localSurfaceView2;

    @BindView(R.id.v_top)
    View vTop;
    @BindView(R.id.v_bottom)
    View vBottom;
    @BindView(R.id.topvideolayout)
    View topvideolayout;

    @BindView(R.id.iv_dian1)
    CheckBox ivDian1;
    @BindView(R.id.v1)
    View v1;
    @BindView(R.id.iv_dian2)
    CheckBox ivDian2;
    @BindView(R.id.v2)
    View v2;
    @BindView(R.id.iv_dian3)
    CheckBox ivDian3;
    @BindView(R.id.v3)
    View v3;
    @BindView(R.id.iv_dian4)
    CheckBox ivDian4;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.v_two)
    View v_two;
    @BindView(R.id.btn_left)
    Button btnLeft;
    @BindView(R.id.btn_right)
    Button btnRight;

    /**
     * Current step of the check; 0 is the intro step held only at start, and only the setTypeN
     * methods change it, called from the two button handlers.
     */
    private int type = 0;//状态0-5
    private SurfaceHolder mSurfaceHolder2;
    /**
     * ONVIF device for GlobalUtils.currentip; GetDeviceInfoThread fills its profiles, and its
     * callback reads the RTSP address of the first profile.
     */
    private Device needconnect;
    /**
     * Decoder choice passed to playrealtimertsp1, read from the WebCamDeCoder preference (default
     * 0) at the end of onCreate, before onResume can post 1003.
     */
    private int decodetype = 0;
    /**
     * Written on the main thread or in the ONVIF callback, and read by the playback thread that
     * message 1003 starts.
     */
    private String rtspurl = null;
    private String[] ipaddrees = null;
    /**
     * Set in onStop and cleared in onResume; while set, nv21Callback drops frames and so stops
     * rearming the 1003 timer.
     */
    private boolean isstop = false;
    /**
     * Permission explanation dialog shown by surfaceCreated, dismissed when the request with code
     * 2 returns.
     */
    AlertDialog dialog = null;
    /**
     * Width-to-height ratio of the video strip; updateUIRadio sizes topvideolayout and
     * nv21Callback crops frames with this same value, so both keep the same proportion.
     */
    private final int scale = 4;
    @BindView(R.id.openGlSurface)
    MyGLSurfaceView openGlSurface;

    /**
     * Last frame size seen by nv21Callback; a change clears setwh so the crop offsets and buffer
     * are recomputed on that frame.
     */
    int lastwidth = 0;
    int lastheight = 0;
    private boolean setwh = false;
    /**
     * Crop buffer and its Y and VU lengths and source offsets, computed once per frame size and
     * reused for every frame of that size.
     */
    byte[] newbytes;
    int ylen;
    int uvlen;
    int ystart;
    int uvstart;

    /**
     * Reached through the timing proxy; views must be bound before initView and updateUIRadio,
     * since both use bound fields.
     */
    final void onCreate$original(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shexiangtou);
        ButterKnife.bind(this);
        initView();
        this.updateUIRadio();
        decodetype = SharedPreferencesUtils.getInt("WebCamDeCoder", 0);
    }

    //通过织入代理记录耗时后再调用 onCreate$original
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ShexiangtouDetectionActivity$_boostWeave.MethodProxy_onCreate2(this, savedInstanceState);
    }


    /**
     * Sizes topvideolayout to a height of width / scale once a layout pass gives it a measured
     * width.
     */
    private void updateUIRadio() {
        topvideolayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the setLayoutParams below, which triggers another layout, does
                // not call this listener again.
                topvideolayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int width = topvideolayout.getMeasuredWidth();
                int height = topvideolayout.getMeasuredHeight();
                // A zero width leaves the size as it is, and because the listener is already
                // removed, no later layout tries again.
                if (width == 0) {
                    return;
                }
                // For example a measured width of 1080 gives a height of 270; when the height
                // already matches, nothing changes and the preview is not hidden.
                int newheihgt = width / scale;//高度取宽度的四分之一
                if (height == newheihgt) {
                    return;
                }
                ViewGroup.LayoutParams layoutParams = topvideolayout.getLayoutParams();
                layoutParams.height = newheihgt;
                layoutParams.width = width;
                topvideolayout.setLayoutParams(layoutParams);
                //调整高度后先隐藏预览，1秒后再显示
                localSurfaceView2.setVisibility(View.INVISIBLE);
                topvideolayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        localSurfaceView2.setVisibility(View.VISIBLE);
                    }
                }, 1000);
            }
        });
    }


    private void initView() {
        mToolbarTitle.setText(R.string.cam_check);
        // Cleared on each creation, so onResume starts no network playback until something sets
        // currentip again.
        GlobalUtils.currentip = null;
        mSurfaceHolder2 = localSurfaceView2.getHolder();// 取得holder
        mSurfaceHolder2.addCallback(this); // holder加入回调接口
        if (application.getService() != null) {
            // The list is read on the main thread; with no service, ipaddrees stays null and the
            // thread below returns at once.
            ipaddrees = application.getService().getipcameralist();
        }
        new Thread() {
            @Override
            public void run() {
                super.run();
                if (ipaddrees == null)
                    return;
                // With at least one camera listed, scanning stops and message 1015 asks the main
                // thread to open the connect dialog.
                if (ipaddrees.length >= 1) {
                    application.getService().stopScan();
                    newHandler.sendEmptyMessage(1015);
                }
            }
        }.start();
    }


    private void showIpCameraDialog() {
        // The dialog is its own activity; when it closes, this activity resumes and onResume reads
        // GlobalUtils.currentip again.
        Intent inent = new Intent(mContext, IPCameraConnectDialogActivity.class);
        startActivity(inent);
    }

    @Override
    protected void onResume() {
        // Each resume clears isstop and, when a camera IP is set, initialises the player and
        // resolves its RTSP address before posting 1003.
        super.onResume();
        isstop = false;
        if (!TextUtils.isEmpty(GlobalUtils.currentip)) {
            YhyfIpCameraUtils.initIpCameraPlayUtils(this);
            Log.e("CCT", "Start");
            rtspurl = application.getService().getRTSPurl(GlobalUtils.currentip);
            // A cached address from the service is used directly; otherwise it is fetched over
            // ONVIF in the background.
            if (!TextUtils.isEmpty(rtspurl)) {
                Log.e("CCT", "End");
                newHandler.sendEmptyMessage(1003);
            } else {
                //没有现成的地址时，通过Onvif获取设备信息取得rtsp地址
                needconnect = application.getService().getWifiCameraDevice(GlobalUtils.currentip);
                GetDeviceInfoThread getDeviceInfoThread = new GetDeviceInfoThread(needconnect,mContext, new GetDeviceInfoThread.GetDeviceInfoCallBack() {
                    @Override
                    public void getDeviceInfoResult(boolean isSuccess, String result) {
                        // On failure nothing is posted from this callback.
                        if(!isSuccess){
                            return;
                        }
                        ArrayList<MediaProfile> pro = needconnect.getProfiles();
                        // Only the first media profile is used.
                        rtspurl = pro.get(0).getRtspUrl();
                        if (!rtspurl.contains("username") && !rtspurl.contains("password")) {
                            rtspurl = rtspurl.replace("rtsp://", "rtsp://admin:admin@");
                        }
                        Log.e("CCT", "End");
                        // newHandler was created on the main thread's looper, so 1003 is handled
                        // there.
                        newHandler.sendEmptyMessage(1003);
                    }
                });
                getDeviceInfoThread.start();
            }
        }
    }

    //检测网络摄像头画面
    private void setType1() {
        type = 1;
        ivDian2.setChecked(true);
        ivDian3.setChecked(false);
        v1.setBackgroundResource(R.color.orange);
        v2.setBackgroundResource(R.color.gray_b3);
        tvTitle.setText(R.string.outside_cam_check);
        tvCode.setText(R.string.check_outside_cam_view);
        v_two.setVisibility(View.VISIBLE);
        btnLeft.setText(R.string.no_view);
        btnRight.setText(R.string.has_view);
        btnLeft.setVisibility(View.VISIBLE);
        btnRight.setVisibility(View.VISIBLE);
        // vTop is hidden only in step 1 and shown again in step 3, where vBottom is hidden until
        // step 4.
        vTop.setVisibility(View.INVISIBLE);
    }

    //网络摄像头检测失败
    private void setType2() {
        type = 2;
        tvTitle.setText(R.string.outside_cam_check_failed);
        tvCode.setText(R.string.check_outside_cam_connect);
        v_two.setVisibility(View.GONE);
        btnLeft.setText(R.string.test_again);
        btnLeft.setVisibility(View.VISIBLE);
        btnRight.setVisibility(View.GONE);
    }

    //检测自己的摄像头画面
    private void setType3() {
        type = 3;
        ivDian3.setChecked(true);
        v2.setBackgroundResource(R.color.orange);
        tvTitle.setText(R.string.own_cam_check);
        tvCode.setText(R.string.sure_view);
        v_two.setVisibility(View.VISIBLE);
        btnLeft.setText(R.string.no_view);
        btnRight.setText(R.string.has_view);
        btnLeft.setVisibility(View.VISIBLE);
        btnRight.setVisibility(View.VISIBLE);
        vTop.setVisibility(View.VISIBLE);
        vBottom.setVisibility(View.INVISIBLE);
    }

    //检测通过
    private void setType4() {
        type = 4;
        ivDian4.setChecked(true);
        v3.setBackgroundResource(R.color.orange);
        tvTitle.setText(R.string.cam_check_success);
        tvCode.setText(R.string.check_cam_pass);
        btnLeft.setVisibility(View.GONE);
        btnRight.setText(R.string.finish_check);
        v_two.setVisibility(View.GONE);
        vBottom.setVisibility(View.VISIBLE);
    }

    //自己的摄像头检测失败
    private void setType5() {
        type = 5;
        tvTitle.setText(R.string.own_cam_check_faild);
        tvCode.setText(R.string.check_own_cam_bad);
        v_two.setVisibility(View.GONE);
        btnLeft.setText(R.string.test_again);
        btnLeft.setVisibility(View.VISIBLE);
        btnRight.setVisibility(View.GONE);
    }

    /**
     * Left button transitions: 1 to 2 (no picture), 2 to 1 (retry), 3 to 5 (no picture), 5 to 3
     * (retry); in steps 0 and 4 it shows ui_error.
     */
    @OnClick(R.id.btn_left)
    public void onBtnLeftClicked() {
        // Nothing happens when onBaseClicked returns false.
        if (!onBaseClicked()) return;
        if (type == 1) {//左边的按钮点击，未看到
            setType2();
        } else if (type == 2) {//左边的按钮点击，再试一次监测
            setType1();
        } else if (type == 3) {//左边的按钮点击,未看到
            setType5();
        } else if (type == 5) //左边的按钮点击,再试一次监测
            setType3();
        else
            ToastUtils.showToast(mContext, getString(R.string.ui_error));
    }

    /**
     * Right button transitions: 0 to 1, 1 to 3 (picture seen), 3 to 4 (picture seen), and 4
     * finishes; steps 2 and 5 hide this button, and any click there shows ui_error.
     */
    @OnClick(R.id.btn_right)
    public void onBtnRightClicked() {
        if (!onBaseClicked()) return;
        if (type == 0) {//123步骤，下一步
            setType1();
        } else if (type == 1) {//右边按钮点击，已看到
            setType3();
        } else if (type == 3) {// 右边按钮点击，已看到
            setType4();
        } else if (type == 4)// 右边按钮点击，以完成监测
            finish();
        else
            ToastUtils.showToast(mContext, getString(R.string.ui_error));
    }

    @OnClick(R.id.iv_close)
    public void onCloseClicked() {//关闭
        finish();
    }

    /**
     * Runs on the main thread; 1003 restarts network playback, 1015 opens the camera dialog, and
     * other codes are ignored.
     */
    private final Handler newHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1003:
                    // Playback is stopped and restarted on a worker thread, so the 200 ms pause
                    // and the player calls stay off the main thread.
                    new Thread() {
                        @Override
                        public void run() {
                            YhyfIpCameraUtils.getInstance().stopPlay();
                            try {
                                sleep(200);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            // Reads rtspurl and decodetype when it runs, so the latest values set
                            // by onResume are used.
                            YhyfIpCameraUtils.getInstance().playrealtimertsp1(rtspurl, decodetype);
                        }
                    }.start();
                    break;
                case 1015://有局域网摄像头，显示网络摄像头连接弹框
                    showIpCameraDialog();
                    break;
            }
        }
    };

    /**
     * With CAMERA permission the local camera opens here; without it the explanation dialog is
     * shown and the grant is requested, and onRequestPermissionsResult opens the camera later.
     */
    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        try {
            int mCheckSessionPermission = PermissionChecker.checkSelfPermission(this, Manifest.permission.CAMERA);
            if (mCheckSessionPermission != PackageManager.PERMISSION_GRANTED){
                dialog = com.example.commonlib.utils.PermissionChecker.showCameraPermissionDialog(this);
                // Request code 2 must match the check in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.CAMERA}, 2);
            } else {
                if (surfaceHolder.equals(mSurfaceHolder2)) {
                    CameraInterface.getInstance().doOpenCamera(null, 1);
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
        // Preview starts here only when permission is already granted; if the grant arrives later,
        // onRequestPermissionsResult starts it instead.
        if (surfaceHolder.equals(mSurfaceHolder2)) {
            int mCheckSessionPermission = PermissionChecker.checkSelfPermission(this, Manifest.permission.CAMERA);
            if (mCheckSessionPermission == PackageManager.PERMISSION_GRANTED) {
                CameraInterface.getInstance().doStartPreview(mSurfaceHolder2, localSurfaceView2, this);
            }
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Losing the surface stops the local camera; the next surfaceCreated opens it again.
        if (surfaceHolder.equals(mSurfaceHolder2)) {
            CameraInterface.getInstance().doStopCamera();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 2) {
            if (dialog != null) {
                dialog.dismiss();
            }
            // An empty result, as when the request is interrupted, counts as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//申请成功
                // Opens and starts the preview together, since surfaceCreated and surfaceChanged
                // skipped both while permission was missing.
                CameraInterface.getInstance().doOpenCamera(null, 1);
                CameraInterface.getInstance().doStartPreview(mSurfaceHolder2, localSurfaceView2, this);
            } else {
                Toast.makeText(this, R.string.without_permit_cant_showcamera, Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * Crops each frame to a strip of mWidth by mWidth / scale for openGlSurface; data is read as
     * NV21, a full Y plane of width × height bytes followed by an interleaved VU plane at half
     * vertical resolution.
     */
    @Override
    public void nv21Callback(byte[] data, int mWidth, int mHeight) {
        if (data == null || data.length <= 0 || isstop) return;
        // Every frame drops queued 1003 and 1015 messages and posts a new 1003 five seconds out,
        // so playback restarts only after five seconds without frames.
        newHandler.removeMessages(1003);
        newHandler.removeMessages(1015);
        newHandler.sendEmptyMessageDelayed(1003, 5000);
        // A new frame size forces the crop values and buffer below to be rebuilt.
        if (lastwidth != mWidth || lastheight != mHeight) {
            lastwidth = mWidth;
            lastheight = mHeight;
            setwh = false;
        }
        if (!setwh) {
            setwh = true;
            openGlSurface.setYuvDataSize(mWidth, mWidth / scale);
            // Y length is width × width / scale; VU length is (width / 2) × strip height, since
            // each chroma row spans two luma rows.
            ylen = mWidth * mWidth / scale;
            uvlen = (mWidth >> 1) * (mWidth / scale);
            // The strip ends 65 rows above the bottom of the frame. For 640×480: strip height 160,
            // ylen 102400, uvlen 51200, ystart (480 − 65 − 160) × 640 = 163200, uvstart 307200 +
            // (255 >> 1) × 640 = 388480.
            ystart = (mHeight - 65 - mWidth / scale) * mWidth;
            uvstart = mHeight * mWidth + ((mHeight - 65 - mWidth / scale) >> 1) * mWidth;
            newbytes = new byte[ylen + uvlen];
        }
        // Y rows go first and the VU rows right after them, giving one contiguous buffer laid out
        // like a small NV21 frame.
        System.arraycopy(data, ystart, newbytes, 0, ylen);
        System.arraycopy(data, uvstart, newbytes, ylen, uvlen);
        openGlSurface.feedData(newbytes, 2);
    }

    @Override
    protected void onStop() {
        // Setting isstop and clearing both message codes stops frame handling and any pending
        // restart before playback is torn down.
        super.onStop();
        isstop = true;
        newHandler.removeMessages(1003);
        newHandler.removeMessages(1015);
        // Stopping playback and resetting the camera through the service run on a worker thread,
        // and any exception there is ignored.
        new Thread() {
            @Override
            public void run() {
                try {
                    YhyfIpCameraUtils.getInstance().stopPlay();
                    application.getService().resetWifiCameOnVif(GlobalUtils.currentip);//结束恢复到默认篇子
                } catch (Exception e) {
                }
            }
        }.start();
    }
}
