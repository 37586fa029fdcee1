/*
 * Image helpers: naming a timestamped JPEG in public Pictures storage or the app cache, building
 * small ImageViews with LinearLayout margins, and copying or decoding an InputStream into saved
 * images. Errors are printed rather than thrown, so callers cannot tell a failed save from a good
 * one.
 */
package com.melveren.pianoclass_student.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melveren.pianoclass_student.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import ysgq.yuehyf.com.androidframework.BitmapSave;
import ysgq.yuehyf.com.androidframework.ScreenUtil;

public class SaveBitmapUtils {

    /**
     * Only builds the File path; nothing is created on disk. The name is multi_image_ plus a
     * yyyyMMdd_HHmmss stamp and .jpg, so two calls within the same second return the same path.
     */
    public static File createTmpFile(Context context) {
        // 创建用于保存照片的文件
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            String fileName = "multi_image_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
            return new File(storageDir, fileName + ".jpg");
        } else {
            File cacheDir = context.getCacheDir();
            String fileName = "multi_image_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
            return new File(cacheDir, fileName + ".jpg");
        }
    }

    public static ImageView addYuan(Context context) {
        ImageView iv_an = new ImageView(context);
        iv_an.setImageResource(R.drawable.yuandian_an);
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The 6 dp end margin is converted to pixels for the current screen density.
        lp2.setMarginEnd(ScreenUtil.dip2px(context,6));
        iv_an.setLayoutParams(lp2);
        return iv_an;
    }
    public static ImageView addYuan(Context context,int imgRes,int imgDimenRes,int imgMarginDimenRes) {
        ImageView iv_an = new ImageView(context);
        iv_an.setImageResource(imgRes);
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // One dimension resource sets both width and height, so the image box is always square.
        lp2.width = context.getResources().getDimensionPixelOffset(imgDimenRes);
        lp2.height = context.getResources().getDimensionPixelOffset(imgDimenRes);
        lp2.setMarginEnd(context.getResources().getDimensionPixelOffset(imgMarginDimenRes));
        iv_an.setLayoutParams(lp2);
        return iv_an;
    }

    /**
     * Copies in 1024-byte chunks until read returns 0 or less. If the path cannot be opened, fos
     * stays null and nothing is written. The finally block closes fos if it was opened and then
     * closes the given stream, so callers must not reuse is afterwards.
     */
    public static void SaveImge(String picname, InputStream is) {
        byte[] buffer = new byte[1024];
        int len = 0;
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(new File(picname));
            while ((len = is.read(buffer)) > 0) {
                fos.write(buffer, 0, len);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static void SaveFromBitmapImge(InputStream in) {
        // BitmapFactory.decodeStream returns null for data it cannot decode, and that value is
        // passed straight to BitmapSave. The input stream is not closed here.
        Bitmap bitmap1 = BitmapFactory.decodeStream(in);
        try {
            BitmapSave.savePlayFile(bitmap1, "white");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
