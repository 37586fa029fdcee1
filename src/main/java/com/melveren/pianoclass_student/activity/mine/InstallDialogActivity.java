package com.melveren.pianoclass_student.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.example.commonlib.base.BusEvent;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.base.BaseActivity;
import com.melveren.pianoclass_student.databinding.DialogInstallBinding;
import com.melveren.pianoclass_student.utils.DownLoadUtils;

import java.io.File;
import java.io.Serializable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The app-update dialog. Extras: "file" (the package's place on disk, a File or its path),
 * "path" (where to download it from when it is not on disk yet), "cotent" (what the version
 * brings), "versionNum", "isForceUpdate" ("1": the dialog can't be put off).
 * With the package on disk the confirm button installs it; otherwise it downloads it, showing the
 * progress, and the "appUpdate" event that ends the download closes the dialog (the profile tab
 * installs the package on that event).
 */
public class InstallDialogActivity extends BaseActivity {

    private DialogInstallBinding binding;
    private File file;
    private String path;
    private String versionNum;
    private String content;
    private boolean forced;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogInstallBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Serializable f = getIntent().getSerializableExtra("file");
        file = f == null ? null : new File(f.toString());
        path = getIntent().getStringExtra("path");
        content = getIntent().getStringExtra("cotent");
        versionNum = getIntent().getStringExtra("versionNum");
        forced = "1".equals(getIntent().getStringExtra("isForceUpdate"));

        binding.tvVersion.setText(versionNum);
        binding.tvDsc.setText(content);
        binding.btnCancel.setVisibility(forced ? View.GONE : View.VISIBLE);
        setFinishOnTouchOutside(!forced);

        binding.btnCancel.setOnClickListener(v -> finish());
        binding.btnSure.setOnClickListener(v -> onSure());
    }

    private void onSure() {
        if (file != null && file.exists()) {
            DownLoadUtils.installApk(this, file);
            if (!forced) {
                finish();
            }
            return;
        }
        if (TextUtils.isEmpty(path)) {
            return;
        }
        binding.btnSure.setEnabled(false);
        binding.btnSure.setText(R.string.downloading0);
        new DownLoadUtils(this, versionNum, path, content).downAPK(getPackageName());
    }

    /** Progress of the download, posted as "appUpdate/&lt;bytes&gt;/&lt;total&gt;". */
    @Override
    public void OnMainEvent(String event) {
        super.OnMainEvent(event);
        if (event == null || !event.startsWith("appUpdate/")) {
            return;
        }
        String[] parts = event.split("/");
        try {
            long done = Long.parseLong(parts[1]);
            long total = Long.parseLong(parts[2]);
            if (total > 0) {
                binding.btnSure.setText(getString(R.string.downloading) + (done * 100 / total) + "%");
            }
        } catch (RuntimeException ignored) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadEvent(BusEvent event) {
        if ("appUpdate".equals(event.msg)) {
            binding.btnSure.setText(R.string.download_finish);
            finish();
        } else if ("downloadFail".equals(event.msg)) {
            binding.btnSure.setEnabled(true);
            binding.btnSure.setText(R.string.download_error);
        }
    }

    @Override
    public void onBackPressed() {
        if (!forced) {
            super.onBackPressed();
        }
    }
}
