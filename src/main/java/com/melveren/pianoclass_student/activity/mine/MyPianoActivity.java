/*
 * Runs the piano settings screen and the piano firmware upgrade. The screen shows firmware
 * versions, device type, light level, connection type and whether the sound source is present.
 * Piano replies arrive in two ways: as 8-byte frames in callBack, and as text in
 * onEventMainThread. Both fill the local version fields and device_type, and those values decide
 * which board gets upgraded. The upgrade chain runs onGujianClicked, then getServerVersion,
 * prepareUpload, showTips, getfilefromCache or download, then startupload. While isUploadMode is
 * set, callBack stops parsing frames and passes each reply's first byte to UpDataThread. After a
 * collector-board upload finishes, the flow goes back to the server to check the main-control
 * board.
 */
package com.melveren.pianoclass_student.activity.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.commonlib.base.BusEvent;
import com.example.commonlib.pianoutils.GuJianUploadcallback;
import com.example.commonlib.pianoutils.PianoUploadUtils;
import com.example.commonlib.pianoutils.UpDataThread;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.activity.dialog.DownloadYinyuanDialogActivity;
import com.melveren.pianoclass_student.activity.web.ZipManagerKt;
import com.melveren.pianoclass_student.base.BaseActivity;
import com.melveren.pianoclass_student.base.MyApplication;
import com.melveren.pianoclass_student.callback.RTCMidiSendCallBack;
import com.melveren.pianoclass_student.utils.DownLoadUtils;
import com.melveren.pianoclass_student.utils.PianoUtilSet;
import com.melveren.pianoclass_student.utils.SystemTool;
import com.melveren.pianoclass_student.utils.ToastUtils;

import download.DownloadConstant;
import download.DownloadHelper;
import download.DownloadStatus;
import download.FileInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;

import ysgq.yuehyf.com.communication.bean.GsonPianoVersionBean;
import ysgq.yuehyf.com.communication.bean.SoundSourceBean;
import ysgq.yuehyf.com.communication.utils.FileUtils;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

public class MyPianoActivity extends BaseActivity {

    /**
     * Bound by ButterKnife.bind in onCreate$original, so these views are null until that call.
     */
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_connecttype)
    TextView tvConnecttype;
    @BindView(R.id.lightleve)
    SeekBar rglightleve;
    @BindView(R.id.currentlevetip)
    TextView currentlevetip;
    /**
     * Looked up by hand in onCreate$original; switched to the ok image once the sound source is
     * found on disk.
     */
    ImageView ivDownload;
    String filepath;


    /**
     * A new thread is made for each upload in inituploadEnv, and guJianUploadcallback.onFinish
     * clears and closes it.
     */
    UpDataThread upDataThread;     // 固件升级数据发送线程
    /**
     * Main-control firmware version, major and minor, from frame type 0x2 or a text reply; -1
     * means no report has arrived yet.
     */
    int local_mainVersionCode = -1;
    int local_secondVersionCode;
    /**
     * Collector-board version, from frame type 0x13 or a text reply; onGujianClicked keeps the -1
     * "not reported" value out of the collector path.
     */
    int local_mainbVersionCode = -1;
    int local_secondbVersionCode;

    /**
     * Reported device type. Values above the last index of DEVICETYPE_VERSIONSHOW are reset to 1,
     * so it always indexes that array safely.
     */
    int device_type = 0;
    /**
     * Light level as a percentage from 20 to 100; the seek bar shows it as progress lightleve -
     * 20, so 80 appears as 60.
     */
    int lightleve = 100;
    /**
     * Indexed by device_type and used as the format pattern for the version label; its 14 slots
     * set the upper limit on device_type.
     */
    String[] DEVICETYPE_VERSIONSHOW = {"", "", "", "", "", "", "", "", "", "", "", "", "", ""};
    PianoUploadUtils.ViewHolder viewHolder;
    GsonPianoVersionBean.PianoVersion pianoVersion;
    /**
     * Which board the upgrade flow is aimed at. onGujianClicked, getServerVersion, prepareUpload,
     * startupload, onFinish and the polling threads all read or change it.
     */
    UploadStep currentStep = UploadStep.ZhukongBoardUpload;
    enum UploadStep {
        CaijiBoardUpload,
        ZhukongBoardUpload,
    }
    DownloadHelper mDownloadHelper;
    /**
     * Static, so it is shared across instances. When true, callBack queues raw replies for the
     * upload thread instead of parsing them. checkVersion and onStop clear it.
     */
    public static boolean isUploadMode = false;

    /**
     * Receives events from UpDataThread; onProgress and onFinish update the dialog held in
     * viewHolder.
     */
    GuJianUploadcallback guJianUploadcallback = new GuJianUploadcallback() {
        @Override
        public void onProgress(int post) {
            // Progress above 100 is clamped, so a report of 105 shows 100%. Views are touched only
            // on the UI thread.
            runOnUiThread(() -> {
                if (post>100){
                    viewHolder.tv_progress.setText(getResources().getString(R.string.uploadingtip)+100 + "%");
                    viewHolder.progressBar.setProgress(100);
                }else {
                    viewHolder.tv_progress.setText(getResources().getString(R.string.uploadingtip)+post + "%");
                    viewHolder.progressBar.setProgress(post);
                }
            });
        }

        @Override
        public void onData(byte[] data) {
            // Each firmware chunk that UpDataThread produces goes straight to the piano through
            // the connection service.
            MyApplication.getContext().getService().sendDatatoPiano(data);
        }

        @Override
        public void onFinish() {
            // After a collector upload: close the thread, wait 5 s, leave upload mode, wait
            // another 100 ms, then switch to the main board and ask the server again. This chains
            // a main-control check after every collector upgrade. hasUserConfirm stays true, so
            // that check does not prompt a second time.
            if(currentStep==UploadStep.CaijiBoardUpload){
                try {
                    upDataThread.clear();
                    upDataThread.close();
                    Thread.sleep(5 * 1000);
                    checkVersion();
                    Thread.sleep(100);
                    currentStep = UploadStep.ZhukongBoardUpload;
                    getServerVersion();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else{
                // For a main-control upload, closing and dismissing are posted to a view with a 1
                // s delay, so they run on the UI thread after the last progress update.
                findViewById(R.id.gujian_vision).postDelayed(() -> {
                    try {
                        upDataThread.clear();
                        upDataThread.close();
                        ToastUtils.showLongToast(MyPianoActivity.this,
                                "");
                        PianoUploadUtils.mAlertDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, 1000);

            }
        }

        @Override
        public void onError(ErrorCode Step) {

        }
    };

    /**
     * Clears the thread and opens it with the firmware path and callback before starting it, so
     * the running thread already has its source and listener.
     */
    private void inituploadEnv(String path) {
        upDataThread = new UpDataThread();
        upDataThread.clear();
        upDataThread.open(path,guJianUploadcallback);
        upDataThread.start();
    }

    /**
     * Sound source entry picked in onCreate$original. It stays null if the sf2 file already exists
     * or the request fails, and null disables the download click and the dealZip call in onResume.
     */
    SoundSourceBean.ResultDataBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Goes through the timing proxy, which calls back into onCreate$original.
        MyPianoActivity$_boostWeave.MethodProxy_onCreate2(this, savedInstanceState);
    }

    /**
     * Binds views, registers callBack for piano replies, queries the piano, wires the light
     * slider, then checks the sound source. The check is local first and over the network only if
     * needed.
     */
    final void onCreate$original(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_piano);
        ButterKnife.bind(this);
        toolbarTitle.setText(R.string.my_piano);
        TextView yinyuansize = findViewById(R.id.yinyuan_size);
        ivDownload = findViewById(R.id.iv_download);
        // Without this registration, piano replies would not reach this screen's frame parser.
        MyApplication.getContext().getService().setmMidiSenderCallback(callBack);
        checkVersion();
        if (GlobalUtils.isDengTiao) {
            findViewById(R.id.gujianuploadtip).setBackgroundTintList(ColorStateList.valueOf(Color.GRAY));
        }
        // Slider progress 0 to 80 maps to 20% to 100%; for example, progress 55 is shown as 75%.
        rglightleve.setMax(80);  // 进度最大值就是 80（设置的范围是20到100）
        rglightleve.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags go to the piano. setProgress calls made when parsing replies
                // pass fromUser false, so they are not echoed back.
                if (fromUser) {
                    currentlevetip.setText((progress + 20) + "%");
                    MyApplication.getContext().getService().sendDatatoPiano(new byte[]{});
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // file is the path FileUtils returns for "voince"; sf2File appends a file name to that
        // same path string.
        File file = new File(FileUtils.getFile(this, "voince") + "");
        File sf2File = new File(FileUtils.getFile(this, "voince") + "carodSoundSource.sf2");
        // If the sf2 file is already present, the screen is marked ready and the network lookup is
        // skipped.
        if (sf2File.exists()) {
            isOk = true;
            ivDownload.setImageResource(R.drawable.ok);
            return;
        }
        // The sound-source list is fetched on the io scheduler, and the result is handled on the
        // main thread.
        RetrofitUtils.getInstance().getSoundSource().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(bean -> {
            try {
                // Uses entry 1 when usable memory is above 1800 and entry 2 otherwise; for
                // example, 2048 picks entry 1. Any exception, such as a shorter list, leaves bean
                // null, and the method returns next.
                this.bean = bean.getResultData().get(SystemTool.getDeviceUsableMemory(this) > 1800 ? 1 : 2);
            } catch (Exception e) {

            }

            if (this.bean == null) {
                return;
            }
            yinyuansize.setText(   String.format(getString(R.string.check_yinyuansize),this.bean.getSize()));
            //如果存在文件则判断是否是最新的
            if ((file.exists() && this.bean.getMd5().equals(DownLoadUtils.getMd5ByFile(file.getAbsolutePath()))) || sf2File.exists()) {
                isOk = true;
                ivDownload.setImageResource(R.drawable.ok);
            }

        }, e -> {
            Log.d("jumper", "");
        });


    }

    /**
     * True once the sound source is on disk; it stops onYinyuanClicked from opening the download
     * dialog.
     */
    boolean isOk;

    @OnClick(R.id.ll_back)
    public void onLlBackClicked() {
        finish();
    }

    @OnClick(R.id.cl_yinyuan)
    public void onYinyuanClicked() {
        // Nothing to download until bean is known, and nothing to do once the file is already in
        // place.
        if (bean == null || isOk) {
            return;
        }
        Intent intent = new Intent(this, DownloadYinyuanDialogActivity.class);
        intent.putExtra("md5", bean.getMd5());
        intent.putExtra("size", bean.getSize());

        intent.putExtra("url", bean.getUrl());
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeated on every resume so the sound-source archive is checked again after the download
        // dialog returns. The screen closes if neither WiFi nor BLE is connected.
        if (bean != null) {
            ZipManagerKt.dealZip(mContext,bean.getMd5(),false);
        }
        pianoUtilSet.getPianoType();
        if (!GlobalUtils.isConnetWifi && !GlobalUtils.isConnetBle) {
            finish();
        }
    }

    @OnClick(R.id.cl_gujianupload)
    public void onGujianClicked() {
        // Picks the board to upgrade. The collector board is a candidate only when its version is
        // at least 2.2. Type 7 then always takes the collector path, type 1 also needs main 1.49
        // or higher, and other types need main 2.7 or higher. For example, type 3 with main 2.5
        // and collector 2.3 stays on the main board.
        if (GlobalUtils.isConnetBle || GlobalUtils.isConnetWifi) {
            if (GlobalUtils.isDengTiao) {
                return;
            }
            currentStep = UploadStep.ZhukongBoardUpload;
            if (local_mainbVersionCode > 2 || (local_mainbVersionCode == 2 && local_secondbVersionCode >= 2)) {
                //代表升级采集器那块
                if (device_type == 7) {
                    currentStep = UploadStep.CaijiBoardUpload;
                } else {
                    if (device_type == 1) {
                        if ((local_mainVersionCode > 1 || (local_mainVersionCode == 1 && local_secondVersionCode >= 49)) && local_mainbVersionCode != -1) {
                            currentStep = UploadStep.CaijiBoardUpload;
                        }

                    } else {
                        if ((local_mainVersionCode > 2 || (local_mainVersionCode == 2 && local_secondVersionCode >= 7)) && local_mainbVersionCode != -1) {
                            currentStep = UploadStep.CaijiBoardUpload;
                        }
                    }
                }
            }
            // For types other than 6 and 8 and below 10, a main-board upgrade stops when the main
            // version is 1.x below 1.38, such as 1.37. Any open upload dialog is closed first.
            if (device_type != 6 && device_type != 8 && device_type < 10) {
                if (currentStep == UploadStep.ZhukongBoardUpload && local_mainVersionCode == 1 && local_secondVersionCode < 38) {
                    if (PianoUploadUtils.mAlertDialog != null && PianoUploadUtils.mAlertDialog.isShowing()) {
                        PianoUploadUtils.mAlertDialog.dismiss();
                    }
                    return;
                }
            }
            // Cleared so the server version prompt is shown again for this new request.
            hasUserConfirm = false;
            getServerVersion();
        }
    }

    @OnClick(R.id.rl_rowrain_app)
    public void onRowrainAppClicked() {
        startActivity(new Intent(this, SettingAppRainRowActivity.class));
    }


    @OnClick(R.id.rl_connect_dev)
    public void onConnectDevClicked() {
        startActivity(new Intent(this, ConnectDevActivity.class));
    }

    @OnClick(R.id.rl_rowrain_start)
    public void onRowrainStartClicked() {

    }

    @OnClick(R.id.rl_rowrain_light)
    public void onRowrainLigthClicked() {
        Intent intent = new Intent(this, LightSettingActivity.class);
        // True only when main is at least 4 and minor is above 3; for example, 4.4 gives true and
        // 4.3 gives false.
        intent.putExtra("isLeave44", local_mainVersionCode >= 4 && local_secondVersionCode > 3);
        startActivity(intent);
    }

    /**
     * Asks the server for the newest firmware of the current step. The collector step sends type
     * 2, device type 2 sends 1, and any other type sends itself. The second argument is "0" only
     * for device type 1. With no collector firmware, it falls back to the main board and asks
     * again. With nothing at all, it reports up to date. On error, it just closes the dialog.
     */
    public void getServerVersion() {

        if (!GlobalUtils.isConnetWifi && !GlobalUtils.isConnetBle) {
            return;
        }
        int type = 0;
        if (currentStep == UploadStep.CaijiBoardUpload) {
            type = 2;
        } else {
            if (device_type == 2) {
                type = 1;
            } else {
                type = device_type;
            }
        }

        RetrofitUtils.getInstance().getSysHardwareVersion(type + "", device_type != 1 ? "1" : "0").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(pianoVersionBeanBaseBean -> {
            pianoVersion = pianoVersionBeanBaseBean.getResultData();
            if (currentStep == UploadStep.CaijiBoardUpload && pianoVersion == null) {
                currentStep = UploadStep.ZhukongBoardUpload;
                getServerVersion();
                return;
            }
            if (pianoVersion == null) {
                runOnUiThread(() -> {
                    ToastUtils.showToast(MyPianoActivity.this, getString(R.string.has_updated));
                    if (PianoUploadUtils.mAlertDialog != null && PianoUploadUtils.mAlertDialog.isShowing()) {
                        PianoUploadUtils.mAlertDialog.dismiss();
                    }
                });

                return;
            }
            prepareUpload();

        }, e -> {
            if (PianoUploadUtils.mAlertDialog != null && PianoUploadUtils.mAlertDialog.isShowing()) {
                PianoUploadUtils.mAlertDialog.dismiss();
            }
        });

    }

    /**
     * Server firmware version parsed in prepareUpload. startupload sends these values in the
     * upload command, so they must be set before it runs.
     */
    int mainVersion = 0, otherVersion = 0;

    private void prepareUpload() {
        String versionNum = pianoVersion.getVersionNum();
        String versionAddress = pianoVersion.getVersionAddress();
        if (!TextUtils.isEmpty(versionNum)) {
            // Only a two-part string is used: "3.12" gives 3 and 12. An empty string or a
            // three-part one such as "1.2.3" keeps the previous values.
            String[] VERSIONarray = versionNum.split("\\.");
            if (VERSIONarray.length == 2) {
                mainVersion = Integer.parseInt(VERSIONarray[0]);
                otherVersion = Integer.parseInt(VERSIONarray[1]);
            }
        }
        if (currentStep == UploadStep.CaijiBoardUpload) {
            // The collector is upgraded only if the server version is newer; for example, server
            // 2.5 against local 2.3. Otherwise the flow moves on to the main board.
            if (mainVersion > local_mainbVersionCode || (mainVersion == local_mainbVersionCode && otherVersion > local_secondbVersionCode)) {
                showTips();

            } else {
                currentStep = UploadStep.ZhukongBoardUpload;
                getServerVersion();
            }
        } else {
            // Same newer-than check against the main-control version. If the versions are equal or
            // the local one is higher, a toast reports it up to date.
            if (mainVersion > local_mainVersionCode || (mainVersion == local_mainVersionCode && otherVersion > local_secondVersionCode)) {
                if (PianoUploadUtils.mAlertDialog != null && PianoUploadUtils.mAlertDialog.isShowing()) {
                    PianoUploadUtils.mAlertDialog.dismiss();
                }
                showTips();

            } else {
                ToastUtils.showToast(MyPianoActivity.this, getString(R.string.has_updated));
                if (PianoUploadUtils.mAlertDialog != null && PianoUploadUtils.mAlertDialog.isShowing()) {
                    PianoUploadUtils.mAlertDialog.dismiss();
                }

            }
        }

    }

    /**
     * Set when the user accepts the prompt and reset by onGujianClicked. A collector-to-main chain
     * reuses the first answer.
     */
    boolean hasUserConfirm = false;

    private void showTips() {
        if (!hasUserConfirm) {
            String text = "";
            // Adds a line with the device-type label, a dash and the server version in front of
            // the release notes.
            if(pianoVersion!=null&& !TextUtils.isEmpty(pianoVersion.getVersionNum())){
                text = text+DEVICETYPE_VERSIONSHOW[device_type] + "-" + pianoVersion.getVersionNum() + "\n";
            }
            PianoUploadUtils.showUpPianoUpdateTip(MyPianoActivity.this, new PianoUploadUtils.Callback() {
                @Override
                public void onSubmit() {
                    hasUserConfirm = true;
                    getfilefromCache();
                }
            }, text + pianoVersion.getVersionIntroduce(), pianoVersion.getIsForceUpdate() == 1);
        }else{
            getfilefromCache();
        }

    }

    private void getfilefromCache() {
        // The cached file is used only if it exists and its MD5 equals the server's. Otherwise the
        // firmware is downloaded into that same path with a fresh progress dialog.
        File file = new File(FileUtils.getFile(getBaseContext(), "gujian") + pianoVersion.getYfileName());
        if (file.exists() && pianoVersion.getMd5() != null && pianoVersion.getMd5().equals(DownLoadUtils.getMd5ByFile(file.getAbsolutePath()))) {
            viewHolder = PianoUploadUtils.showUpPianoDialog(this);
            startupload(FileUtils.getFile(getBaseContext(), "gujian") + pianoVersion.getYfileName());
        } else {
            download(pianoVersion.getVersionAddress(), file, PianoUploadUtils.showUpPianoDialog(this));

        }
    }

    int currentprogress = 0;


    PianoUploadUtils pianoUploadUtils = new PianoUploadUtils();

    /**
     * Leaves upload mode first so the reply to this query is parsed as a frame instead of being
     * queued for the upload thread.
     */
    private void checkVersion() {
        isUploadMode = false;
        MyApplication.getContext().getService().sendDatatoPiano(new byte[]{});
    }

    /**
     * Queues the file in DownloadHelper under the tag "pianoVersion" and listens for broadcasts
     * with that same action, so the receiver sees only this task.
     */
    private void download(String path, File file, PianoUploadUtils.ViewHolder viewHolder) {
        this.viewHolder = viewHolder;
        mDownloadHelper = DownloadHelper.getInstance();
        mDownloadHelper.addTask(path, file, "pianoVersion");
        mDownloadHelper.submit(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("pianoVersion");
        registerReceiver(receiver, filter);
        //初始化数据
        viewHolder.tv_msg.setText(R.string.downloading);
        viewHolder.tv_progress.setText(currentprogress + "%");
        viewHolder.progressBar.setProgress(0);
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                // While loading, percent is position * 100 / size; for example, 512 of 2048 bytes
                // gives 25. A failure closes the screen, and completion starts the upload from the
                // downloaded path.
                FileInfo fileInfo = (FileInfo) intent.getSerializableExtra(DownloadConstant.EXTRA_INTENT_DOWNLOAD);
                Log.d("jumper", fileInfo.toString());
                if (fileInfo.getDownloadStatus() == DownloadStatus.LOADING) {
                    int percent = (int) (fileInfo.getDownloadLocation() * 100 / fileInfo.getSize());
                    viewHolder.tv_progress.setText(percent + "%");
                    viewHolder.progressBar.setProgress(percent);
                } else if (fileInfo.getDownloadStatus() == DownloadStatus.FAIL) {
                    viewHolder.tv_msg.setText(R.string.download_error);
                    finish();
                } else if (fileInfo.getDownloadStatus() == DownloadStatus.COMPLETE) {

                    startupload(fileInfo.getFilePath());

                }
            }

        }
    };

    /**
     * Handles piano replies delivered as text through the event bus. The text is upper-cased, then
     * routed to the piano-version, board-version, light-level or device-type branch.
     */
    @Subscribe
    public void onEventMainThread(BusEvent event) {
        String result = ((String) event.getData()).toUpperCase();
        if (result.contains("")) {
            setPianoVersionView(result);
            int index = result.indexOf("");
            if (index >= 0) {
                String done = result.substring(index, index + 7);
                setBoardVersionView(result);
            }
        } else if (result.contains("")) {
            String[] parts = result.split("");
            if (parts.length > 1) {
                // The two hex digits after the marker give the level; for example, "50" gives 80,
                // shown as 80% with slider progress 60.
                lightleve = Integer.parseInt(parts[1].substring(0, 2), 16);
            }
            runOnUiThread(() -> {
                currentlevetip.setText(lightleve + "%");
                rglightleve.setProgress(lightleve - 20);
            });

        } else if (result.contains("")) {
            setBoardVersionView(result);

        } else if (result.contains("")) {
            String[] parts = result.split("");
            if (parts.length > 1) {
                // The two hex digits after the marker give the type, such as "07" for 7, with the
                // same clamp to 1 as the frame path.
                device_type = Integer.parseInt(parts[1].substring(0, 2), 16);
            }
            if (device_type > DEVICETYPE_VERSIONSHOW.length - 1) {
                device_type = 1;
            }
            runOnUiThread(() -> {
                // Types 4, 5 and 7 reveal the brightness and app rows. Types 6 and 8 reveal the
                // connect-device and light rows and request the piano type.
                if (device_type == 4) {
                    findViewById(R.id.fl_rowrain_liangdu).setVisibility(View.VISIBLE);
                    findViewById(R.id.rl_rowrain_liangdu).setVisibility(View.VISIBLE);
                    findViewById(R.id.fenge_4).setVisibility(View.VISIBLE);
                    findViewById(R.id.rl_rowrain_app).setVisibility(View.VISIBLE);
                    findViewById(R.id.fenge_2).setVisibility(View.VISIBLE);
                } else if (device_type == 5 || device_type == 7) {
                    findViewById(R.id.fl_rowrain_liangdu).setVisibility(View.VISIBLE);
                    findViewById(R.id.rl_rowrain_liangdu).setVisibility(View.VISIBLE);
                    findViewById(R.id.fenge_4).setVisibility(View.VISIBLE);
                    findViewById(R.id.rl_rowrain_app).setVisibility(View.VISIBLE);
                    findViewById(R.id.fenge_2).setVisibility(View.VISIBLE);
                } else if (device_type == 6 || device_type == 8) {
                    findViewById(R.id.ll_connect_dev).setVisibility(View.VISIBLE);
                    findViewById(R.id.rl_connect_dev).setVisibility(View.VISIBLE);
                    findViewById(R.id.rl_rowrain_light).setVisibility(View.VISIBLE);
                    findViewById(R.id.rl_rowrain_app).setVisibility(View.VISIBLE);
                    findViewById(R.id.fenge_2).setVisibility(View.VISIBLE);
                    pianoUtilSet.getPianoType();
                }

            });


        }
    }

    /**
     * Reads the first four characters after the marker as two hex bytes; for example, "0126" sets
     * main 1 and minor 38. Fewer than four characters makes substring throw.
     */
    private void setPianoVersionView(String result) {
        String[] parts = result.split("");
        TextView v = findViewById(R.id.gujian_vision);
        if (parts.length > 1) {
            String version = parts[1];
            String main = version.substring(0, 2);
            String second = version.substring(2, 4);
            local_mainVersionCode = Integer.parseInt(main, 16);
            local_secondVersionCode = Integer.parseInt(second, 16);
            runOnUiThread(() -> v.setText(String.format(getResources().getString(R.string.check_gujianvision),String.format(DEVICETYPE_VERSIONSHOW[device_type] + "",local_mainVersionCode,local_secondVersionCode))));
        }
    }

    /**
     * Same hex parsing for the collector board. The label then gets all four version numbers.
     */
    private void setBoardVersionView(String result) {
        String[] parts = result.split("");
        TextView v = findViewById(R.id.gujian_vision);
        if (parts.length > 1) {
            String version = parts[1];
            String main = version.substring(0, 2);
            String second = version.substring(2, 4);
            local_mainbVersionCode = Integer.parseInt(main, 16);
            local_secondbVersionCode = Integer.parseInt(second, 16);
            runOnUiThread(() -> v.setText(String.format(getResources().getString(R.string.check_gujianvision),String.format(DEVICETYPE_VERSIONSHOW[device_type] + "",local_mainVersionCode,local_secondVersionCode,local_mainbVersionCode,local_secondbVersionCode))));
        }
    }

    /**
     * Tail bytes of an incomplete frame kept from the previous callback and put in front of the
     * next chunk. This lets a frame split across two callbacks be parsed whole.
     */
    byte[] buffBytes = null;
    /**
     * Its write sends four bytes to the piano through the network MIDI device's
     * writeNoVolConfigMsg.
     */
    PianoUtilSet pianoUtilSet = new PianoUtilSet() {
        @Override
        public void write(byte byte1, byte byte2, byte byte3, byte byte4) {
            application.getService().getMyNetMidiDevice().writeNoVolConfigMsg(byte1, byte2, byte3, byte4);
        }
    };
    /**
     * Set when any reply arrives in upload mode. The threads started in startupload poll it to
     * stop waiting or resending.
     */
    boolean hascallback = false;
    RTCMidiSendCallBack callBack = new RTCMidiSendCallBack() {
        @Override
        public void SendAMidi(byte[] rtcBytes) {
            // Parses 8-byte frames that start with F0 0F or F1 0F. Byte 2 is the frame type and
            // bytes 3 and 4 are its payload. Bytes that do not start a frame are skipped one at a
            // time.
            if (!isUploadMode) {
                byte[] allBuffBytes;
                if (buffBytes != null) {
                    allBuffBytes = new byte[buffBytes.length + rtcBytes.length];
                    System.arraycopy(buffBytes, 0, allBuffBytes, 0, buffBytes.length);
                    System.arraycopy(rtcBytes, 0, allBuffBytes, buffBytes.length, rtcBytes.length);
                } else {
                    allBuffBytes = rtcBytes;
                }
                int i = 0;
                while (i + 8 <= allBuffBytes.length) {
                    if (allBuffBytes[i] == (byte) 0xf0 && allBuffBytes[i + 1] == 0x0f || allBuffBytes[i] == (byte) 0xf1 && allBuffBytes[i + 1] == 0x0f) {
                        TextView v = findViewById(R.id.gujian_vision);
                        //解析钢琴板版本
                        if (allBuffBytes[i + 2] == 0x2) {
                            // Payload bytes are used directly as version numbers here, not parsed
                            // as hex text like in the bus path.
                            local_mainVersionCode = allBuffBytes[i + 3];
                            local_secondVersionCode = allBuffBytes[i + 4];

                            runOnUiThread(() -> v.setText(String.format(getResources().getString(R.string.check_gujianvision),String.format(DEVICETYPE_VERSIONSHOW[device_type] + "",local_mainVersionCode,local_secondVersionCode))));

                        } else if (allBuffBytes[i + 2] == 0x6) {//亮度调节
                            // Raw level byte; for example, 0x50 is 80% and slider progress 60.
                            lightleve = allBuffBytes[i + 3];
                            runOnUiThread(() -> {
                                currentlevetip.setText(lightleve + "%");
                                rglightleve.setProgress(lightleve - 20);

                            });

                        } else if (allBuffBytes[i + 2] == 0x13) {//钢琴板版本
                            local_mainbVersionCode = allBuffBytes[i + 3];
                            local_secondbVersionCode = allBuffBytes[i + 4];
                            runOnUiThread(() -> v.setText(String.format(getResources().getString(R.string.check_gujianvision),String.format(DEVICETYPE_VERSIONSHOW[device_type] + "",local_mainVersionCode,local_secondVersionCode,local_mainbVersionCode,local_secondbVersionCode))));

                        } else if (allBuffBytes[i + 2] == 0x22) {//设备类型
                            // The same clamp as the text path keeps the type a valid index into
                            // DEVICETYPE_VERSIONSHOW.
                            device_type = allBuffBytes[i + 3];
                            if (device_type > DEVICETYPE_VERSIONSHOW.length - 1) {
                                device_type = 1;
                            }
                            runOnUiThread(() -> {
                                if (device_type == 4) {
                                    findViewById(R.id.fl_rowrain_liangdu).setVisibility(View.VISIBLE);
                                    findViewById(R.id.rl_rowrain_liangdu).setVisibility(View.VISIBLE);
                                    findViewById(R.id.fenge_4).setVisibility(View.VISIBLE);
                                    findViewById(R.id.rl_rowrain_app).setVisibility(View.VISIBLE);
                                    findViewById(R.id.fenge_2).setVisibility(View.VISIBLE);
                                } else if (device_type == 5 || device_type == 7) {
                                    findViewById(R.id.fl_rowrain_liangdu).setVisibility(View.VISIBLE);
                                    findViewById(R.id.rl_rowrain_liangdu).setVisibility(View.VISIBLE);
                                    findViewById(R.id.fenge_4).setVisibility(View.VISIBLE);
                                    findViewById(R.id.rl_rowrain_app).setVisibility(View.VISIBLE);
                                    findViewById(R.id.fenge_2).setVisibility(View.VISIBLE);
                                } else if (device_type == 10 || device_type == 11) {
                                    findViewById(R.id.fl_rowrain_liangdu).setVisibility(View.VISIBLE);
                                    findViewById(R.id.rl_rowrain_liangdu).setVisibility(View.VISIBLE);
                                    findViewById(R.id.fenge_4).setVisibility(View.VISIBLE);
                                    findViewById(R.id.rl_rowrain_app).setVisibility(View.VISIBLE);
                                    findViewById(R.id.fenge_2).setVisibility(View.VISIBLE);

                                } else if (device_type == 6 || device_type == 8) {
                                    findViewById(R.id.ll_connect_dev).setVisibility(View.VISIBLE);
                                    findViewById(R.id.rl_connect_dev).setVisibility(View.VISIBLE);
                                    findViewById(R.id.rl_rowrain_light).setVisibility(View.VISIBLE);
                                    findViewById(R.id.rl_rowrain_app).setVisibility(View.VISIBLE);
                                    findViewById(R.id.fenge_2).setVisibility(View.VISIBLE);
                                    pianoUtilSet.getPianoType();
                                }

                            });


                        }
                        //电钢琴
                        if (allBuffBytes[i + 2] == 0x03) {
                            // Frame type 0x03 sets the connection label. Payload 0x01 means
                            // electric piano, and any other value means traditional.
                            final boolean istrue = 0x01 == allBuffBytes[i + 3];
                            runOnUiThread(() -> {
                                if (istrue) {
                                    tvConnecttype.setText(getString(R.string.piano_ele));
                                } else {
                                    tvConnecttype.setText(getString(R.string.piano_tradition));
                                }
                            });

                        }

                        // Skips the whole frame; the next header search starts right after it.
                        i += 8;
                        continue;
                    }
                    i++;
                }
                // Whatever is left after the last full frame is kept. For example, with 12 bytes
                // and a frame at 0, the scan stops at 8 and the last 4 bytes wait for the next
                // chunk.
                if (i < allBuffBytes.length) {
                    buffBytes = new byte[allBuffBytes.length - i];
                    System.arraycopy(allBuffBytes, i, buffBytes, 0, allBuffBytes.length - i);
                } else {
                    buffBytes = null;
                }

            } else {   //如果是升级模式
                // In upload mode, only the first byte of each reply is passed on, through the
                // static queue of UpDataThread.
                hascallback = true;
                UpDataThread.upList.add(rtcBytes[0]);
            }
        }

    };

    @Override
    protected void onStop() {
        // Leaving the screen ends upload mode, so later replies are parsed as frames again.
        isUploadMode=false;
        super.onStop();
    }

    /**
     * Shows the stage, starts the upload thread, re-registers callBack, and enters upload mode
     * before sending the command. This order means the piano's answer is queued and sets
     * hascallback.
     */
    private void startupload(String path) {
        viewHolder.tv_msg.setText(R.string.download_finish);
        viewHolder.tv_progress.setText(getResources().getString(R.string.uploadingtip)+0 + "%");
        if (currentStep == UploadStep.CaijiBoardUpload) {
            viewHolder.tv_msg.setText(R.string.caijiuplodingtip);
        } else {
            viewHolder.tv_msg.setText(R.string.maincontroluploadingtip);
        }
        inituploadEnv(path);
        // A screen opened from this one clears the piano's reply callback when it closes.
        MyApplication.getContext().getService().setmMidiSenderCallback(callBack);
        isUploadMode = true;
        if (currentStep == UploadStep.CaijiBoardUpload) {
            hascallback = false;
            // The collector command is sent once. If no reply comes within 10 one-second checks,
            // the flow gives up on the collector and asks the server about the main board.
            MyApplication.getContext().getService().sendDatatoPiano(pianoUploadUtils.getUploadCommand(PianoUploadUtils.FirmwareType.PIANO_BORAD, mainVersion, otherVersion));
            new Thread() {
                @Override
                public void run() {
                    for (int i = 0; i < 10; i++) {
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        if (hascallback) {
                            return;
                        }
                    }
                    currentStep = UploadStep.ZhukongBoardUpload;
                    getServerVersion();
                }
            }.start();

        } else {
            hascallback = false;
            new Thread() {
                @Override
                public void run() {
                    // The main command is first sent after 1 s and is resent each second, up to 3
                    // times, until a reply arrives. With no reply, sends go out at about 1, 2 and
                    // 3 s.
                    for (int i = 0; i < 3; i++) {
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        if (hascallback) {
                            return;
                        }
                        MyApplication.getContext().getService().sendDatatoPiano(pianoUploadUtils.getUploadCommand(PianoUploadUtils.FirmwareType.PIANO_MAIN, mainVersion, otherVersion));

                    }
                }
            }.start();
        }

    }


    @Override
    public void OnMainEvent(String message) {
        super.OnMainEvent(message);
        // After a connection change, the screen closes once neither WiFi nor BLE remains
        // connected.
        if (message == "CONNECTED_CHANGE") {
            //如果不是wifi或者蓝牙连接状态
            if (!GlobalUtils.isConnetWifi && !GlobalUtils.isConnetBle) {
                finish();
            }
        }
    }
}
