/*
 * Offers a download of the yinyuan.zip archive in a dialog-styled activity whose width depends on
 * phone or tablet and on orientation. The size text, URL and md5 come from intent extras. The sure
 * button calls download, which queues the task with the shared DownloadHelper and registers a
 * broadcast receiver for the "yinyuan" action. The receiver turns each progress broadcast into
 * seekbar and button text, and it closes the screen on failure or completion. Cancel pauses a
 * started task, and onDestroy unregisters the receiver only when download registered it.
 */
package com.melveren.pianoclass_student.activity.dialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.commonlib.ExtKt;
import com.example.commonlib.utils.PkgUtil;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.base.BaseActivity;
import com.melveren.pianoclass_student.utils.SystemTool;

import download.DownloadConstant;
import download.DownloadHelper;
import download.DownloadStatus;
import download.FileInfo;

import java.io.File;

import ysgq.yuehyf.com.androidframework.ScreenUtil;
import ysgq.yuehyf.com.communication.utils.FileUtils;

public class DownloadYinyuanDialogActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_dialog_title)
    TextView tvDialogTitle;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_dsc)
    TextView tvDsc;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.seekbar)
    SeekBar seekbar;
    private String size;
    private String url;
    private String md5;
    DownloadHelper mDownloadHelper;
    String filepath;
    File file;
    boolean isRegister;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_download_yinyuan);
        ButterKnife.bind(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvDialogTitle.getLayoutParams();
        int w = ScreenUtil.getScreenWidth(mContext);
        boolean isPad = PkgUtil.isPad(this);
        boolean isLand = ExtKt.isLandscape(this);
        int width;
        // Title width follows the device: a phone in portrait takes w / 1.2 (1080 px gives 900), a
        // tablet in portrait w / 2 (540), and any landscape screen w / 3 (360).
        if (!isPad && !isLand) {
            width = (int) (w / 1.2);
        } else if (isPad && !isLand) {
            width = w / 2;
        } else {
            width = w / 3;
        }
        layoutParams.width = width;
        tvDialogTitle.setLayoutParams(layoutParams);
        setFinishOnTouchOutside(false);
        size = getIntent().getStringExtra("size");
        url = getIntent().getStringExtra("url");
        md5 = getIntent().getStringExtra("md5");
        // The second format argument is 5 when SystemTool reports more than 1800 of usable memory,
        // and 2 otherwise.
        tvSize.setText(String.format(getString(R.string.check_yinyuansize1), size, (SystemTool.getDeviceUsableMemory(this) > 1800) ? 5 : 2));
        initUi();
    }

    private void initUi() {
        btnCancel.setOnClickListener(this);
        btnSure.setOnClickListener(this);
        ivClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                // Pausing applies only after download has set filepath and the file exists on
                // disk; otherwise cancel just closes.
                if (filepath != null) {
                    if (file != null && file.exists()) {
                        mDownloadHelper.pauseTask(url, file, "yinyuan");
                        mDownloadHelper.submit(this);
                    }
                }

                finish();

                break;
            case R.id.btn_sure:
                // Starts only when nothing exists at filepath and a URL was given; the button is
                // then disabled, so repeat taps cannot queue the task twice.
                if (!FileUtils.exists(filepath) && !TextUtils.isEmpty(url)) {
                    download();
                    btnSure.setText(R.string.connecting_service);
                    btnSure.setEnabled(false);
                }


                break;
            case R.id.iv_close:
                finish();

                break;
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void download() {
        mDownloadHelper = DownloadHelper.getInstance();
        // The target is yinyuan.zip under the "voince" directory from FileUtils; the "yinyuan"
        // string passed with the task is the same one the receiver registers as its action.
        filepath = FileUtils.getFile(this, "voince") + "yinyuan.zip";
        file = new File(filepath);

        mDownloadHelper.addTask(url, file, "yinyuan");
        mDownloadHelper.submit(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("yinyuan");
        // isRegister tells onDestroy whether there is a receiver to unregister.
        isRegister = true;
        this.registerReceiver(receiver, filter);
        btnSure.setText(R.string.downloading0);
        btnSure.setBackground(null);
        seekbar.setVisibility(View.VISIBLE);
    }


    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                FileInfo fileInfo = (FileInfo) intent.getSerializableExtra(DownloadConstant.EXTRA_INTENT_DOWNLOAD);

                Log.d("jumper", fileInfo.toString());
                // 44: downloading, 47: error, 46: complete
                if (fileInfo.getDownloadStatus() == DownloadStatus.LOADING) {

                    // Multiplying by 100L keeps the product in long arithmetic before dividing;
                    // 512 of 2048 gives 512 * 100 / 2048 = 25.
                    int percent = (int) (fileInfo.getDownloadLocation() * 100L / fileInfo.getSize());
                    seekbar.setProgress(percent);
                    btnSure.setText(getString(R.string.downloading) + percent + "%");

                } else if (fileInfo.getDownloadStatus() == DownloadStatus.FAIL) {
                    // Failure and completion both update the button text and then close the
                    // screen.
                    btnSure.setText(R.string.download_error);
                    finish();
                } else if (fileInfo.getDownloadStatus() == DownloadStatus.COMPLETE) {
                    btnSure.setText(R.string.download_finish);
                    finish();
                }

            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering a receiver that was never registered throws, hence the flag.
        if (isRegister) {
            unregisterReceiver(receiver);
        }
    }
}
