package com.melveren.pianoclass_student.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.util.ArrayList;

/**
 * Picks pictures from the gallery (or takes one with the camera) and returns their paths in the
 * extra "select_result". Extras: "show_camera", "max_select_count", "select_count_mode" (0 one
 * picture, 1 several), "default_list" (paths picked before).
 */
public class MultiImageSelectorActivity extends AppCompatActivity implements MultiImageSelectorFragment.Callback {
    public static final String EXTRA_RESULT = "select_result";
    private static final int REQUEST_CAMERA = 100;

    private final ArrayList<String> resultList = new ArrayList<>();
    private Button mSubmit;
    private int mMaxCount;
    private File mCameraFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mMaxCount = intent.getIntExtra("max_select_count", 9);
        boolean multi = intent.getIntExtra("select_count_mode", 1) == 1;
        boolean showCamera = intent.getBooleanExtra("show_camera", true);
        ArrayList<String> defaults = intent.getStringArrayListExtra("default_list");
        if (defaults != null) {
            resultList.addAll(defaults);
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mSubmit = new Button(this);
        mSubmit.setGravity(Gravity.CENTER);
        mSubmit.setOnClickListener(v -> finishWith(resultList));
        root.addView(mSubmit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout content = new FrameLayout(this);
        content.setId(android.R.id.list);
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        updateSubmit();

        if (savedInstanceState == null) {
            MultiImageSelectorFragment fragment = MultiImageSelectorFragment.newInstance(showCamera, mMaxCount, multi, defaults);
            fragment.setCallback(this);
            getSupportFragmentManager().beginTransaction().add(android.R.id.list, fragment).commit();
        } else {
            Fragment restored = getSupportFragmentManager().findFragmentById(android.R.id.list);
            if (restored instanceof MultiImageSelectorFragment) {
                ((MultiImageSelectorFragment) restored).setCallback(this);
            }
            String cameraPath = savedInstanceState.getString("camera_file");
            if (cameraPath != null) {
                mCameraFile = new File(cameraPath);
            }
        }
    }

    private void updateSubmit() {
        mSubmit.setText("完成(" + resultList.size() + "/" + mMaxCount + ")");
        mSubmit.setEnabled(!resultList.isEmpty());
    }

    private void finishWith(ArrayList<String> paths) {
        Intent data = new Intent();
        data.putStringArrayListExtra(EXTRA_RESULT, paths);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onSingleImageSelected(String path) {
        ArrayList<String> one = new ArrayList<>();
        one.add(path);
        finishWith(one);
    }

    @Override
    public void onImageSelected(String path) {
        if (!resultList.contains(path)) {
            resultList.add(path);
        }
        updateSubmit();
    }

    @Override
    public void onImageUnselected(String path) {
        resultList.remove(path);
        updateSubmit();
    }

    @Override
    public void onCameraShot() {
        mCameraFile = new File(getExternalCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        Uri uri = FileProvider.getUriForFile(this, getApplicationInfo().processName, mCameraFile);
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(capture, REQUEST_CAMERA);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mCameraFile != null) {
            outState.putString("camera_file", mCameraFile.getAbsolutePath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && mCameraFile != null && mCameraFile.exists()) {
            resultList.add(mCameraFile.getAbsolutePath());
            finishWith(resultList);
        }
    }
}
