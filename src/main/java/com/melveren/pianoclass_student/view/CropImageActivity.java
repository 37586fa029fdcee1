/*
 * Lets the user crop and rotate an image named by the launching intent, then hands the saved file
 * back to the caller. onCreate passes control to onCreateOriginal, which picks the crop shape from
 * the static type, sets the output size from extras and loads the image through ImageLoader from a
 * media-store id or a file path. The commit button starts the crop on a new thread, and
 * mSaveCallback rewrites the saved file as a size-capped JPEG, sets crop_path and position as the
 * result and finishes. Anything that pauses the screen ends it without a result.
 */
package com.melveren.pianoclass_student.view;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.isseiaoki.simplecropview.CropImageView;
import com.isseiaoki.simplecropview.callback.SaveCallback;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.base.BaseActivity;
import com.melveren.pianoclass_student.utils.DialogUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

@Route(path = "/app/CropImageActivity")
public class CropImageActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Static, so a value set by one caller stays for every later launch until it is changed: 0
     * gives a square frame and anything else gives 3:4.
     */
    public static int type = 0;

    CropImageView cropImageView;
    TextView save;

    public int crop_image_w = 0;
    public int crop_image_h = 0;

    /**
     * Assigned only for file-scheme URIs; for any other scheme it is still null when the file load
     * below runs.
     */
    private String filePath;

    private final SaveCallback mSaveCallback = new SaveCallback() {
        @Override
        public void onSuccess(Uri uri) {

            // Overwrites the file startCrop saved with JPEG bytes from compress. A write failure
            // is printed, and no result is returned.
            File file = new File(uri.getPath());

            // The bitmap is taken again from the view, not read from the saved file, and is then
            // encoded once more by compress.
            Bitmap bitmap = cropImageView.getCroppedBitmap();
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(file);
                ByteArrayOutputStream stream = compress(bitmap);
                out.write(stream.toByteArray());
                out.flush();
                out.close();
            } catch (Exception e) {
                e.printStackTrace();
                stopProgressDialog();
                return;
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (Exception ignored) {
                    }
                }
            }

            Intent intent = new Intent();
            intent.putExtra("crop_path", uri.getPath());
            intent.putExtra("position", getIntent().getIntExtra("position", -1));
            setResult(RESULT_OK, intent);
            stopProgressDialog();
            finish();
        }

        @Override
        public void onError() {
            stopProgressDialog();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The timing wrapper runs onCreateOriginal and logs its cost in ms under insertTest.
        CropImageActivityBoostWeave.MethodProxy_onCreate2(this, savedInstanceState);
    }

    /**
     * Package-visible so the timing wrapper can call it; super.onCreate runs from here.
     */
    final void onCreateOriginal(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_crop_image);

        save = (TextView) findViewById(R.id.save);
        save.setOnClickListener(this);
        findViewById(R.id.commit).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);

        cropImageView = (CropImageView) findViewById(R.id.cropImageView);
        if(type == 0) cropImageView.setCropMode(CropImageView.CropMode.SQUARE);
        else cropImageView.setCropMode(CropImageView.CropMode.RATIO_3_4);

        // The output is 1200 x 900 px when the caller sends no size, even in square mode.
        crop_image_w = getIntent().getIntExtra("crop_image_w", 1200);
        crop_image_h = getIntent().getIntExtra("crop_image_h", 900);

        cropImageView.setOutputWidth(crop_image_w);
        cropImageView.setOutputHeight(crop_image_h);

        // Intent data wins; only when it is missing are the uri and id extras read, and a
        // non-empty id loads that media-store image and skips the rest.
        Uri uri = getIntent().getData();
        if (uri == null) {
            uri = getIntent().getParcelableExtra("uri");
            String iid = getIntent().getStringExtra("id");
            if (!TextUtils.isEmpty(iid)) {
                ImageLoader.getInstance().displayImage(Uri.withAppendedPath(
                        Uri.parse("content://media/external/images/media"), iid) + "", cropImageView);
                return;
            }
        }
        if (uri != null) {
            if ("file".equals(uri.getScheme())) {
                filePath = uri.getPath();
                try {
                    // A path made only of digits is treated as a media-store id: "/1234" loses its
                    // separators, parses as 1234 and loads that image; any other path throws here
                    // and falls through to the file load.
                    long id = Long.parseLong(filePath.replace(File.separator, ""));
                    ImageLoader.getInstance().displayImage(Uri.withAppendedPath(
                            Uri.parse("content://media/external/images/media"), id + "") + "", cropImageView);
                    return;
                } catch (Exception e) {
                }
            }
            try {
                Log.i("path", "剪裁图片路径" + filePath);
                // For a non-file URI, filePath is null, so new File throws and the catch shows the
                // unknown-error toast and finishes.
                File file = new File(filePath);
                if (file.exists()) {
                    ImageLoader.getInstance().displayImage("file://" + filePath, cropImageView);
                } else {
                    Toast.makeText(this, getString(R.string.file_not_exsist), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Toast.makeText(this, getString(R.string.unknow_error), Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Finishing on pause means that switching away, even briefly, drops the crop with no
        // result.
        finish();
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.save) {
            try {
                // The view with id save rotates the image by 90 degrees instead of saving it.
                cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (view.getId() == R.id.commit) {

            // The dialog is shown on the UI thread before the crop runs on a new thread; both
            // callback paths close it.
            showProgressDialog(getString(R.string.pic_dealing));
            new Thread(new Runnable() {
                @Override
                public void run() {
                    cropImageView.startCrop(createSaveUri(), null, mSaveCallback);
                }
            }).start();
        } else if (view.getId() == R.id.btn_cancel) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        DialogUtils utils = new DialogUtils(mContext);
        // Confirming finishes with no result, and cancelling leaves the screen open.
        utils.showDialog(mContext, getString(R.string.is_give_up));
        utils.setCallBack(new DialogUtils.Callback() {
            @Override
            public void confim() {
                finish();
            }

            @Override
            public void cancle() {

            }
        });
    }

    public ByteArrayOutputStream compress(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        image.compress(Bitmap.CompressFormat.JPEG, options, baos);        //质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        // Size is compared in whole kilobytes, so anything under 308,224 bytes passes. Quality
        // drops by 10 from 100 each round, and after the quality-0 try the next step falls below 0
        // and breaks with that output, so there are at most 11 encodes.
        while (baos.toByteArray().length / 1024 > 300) {    //循环判断如果压缩后图片是否大于300kb,大于继续压缩
            options -= 10;//每次都减少10
            if (options < 0) {
                break;
            }
            baos.reset();//重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
        }
        return baos;
    }

    public Uri createSaveUri() {
        // The millisecond timestamp gives each crop a new name in the app cache directory.
        return Uri.fromFile(new File(getApplicationContext().getCacheDir(), "cropped" + System.currentTimeMillis() + ".png"));
    }
}
