/*
 * Downloads an update APK over Wi-Fi, reports progress, and hands the result to install screens.
 * downAPK sets GlobalUtils flags and enqueues the request. On a 200 response, DownThread writes
 * the body to a ".apk.deal" file, posting "appUpdate/current/total" strings through EventBus, and
 * renames it to ".apk". It then waits three seconds, stops DownLoadService and posts
 * BusEvent("appUpdate"). Failures post BusEvent("downloadFail") and clear isDownLoad. showUpDate
 * opens InstallDialogActivity when the saved file exists, installApk launches the system
 * installer, and the static helpers give file size and MD5 hex strings.
 */
package com.melveren.pianoclass_student.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.example.commonlib.base.BusEvent;
import com.melveren.pianoclass_student.activity.mine.InstallDialogActivity;
import com.melveren.pianoclass_student.service.DownLoadService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.DigestInputStream;
import java.security.MessageDigest;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ysgq.yuehyf.com.androidframework.FileUtil;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

public class DownLoadUtils {
    /**
     * Set only after a 200 response, so it stays null until the download body starts streaming.
     */
    public Thread downThread;
    private final Context mContext;
    private final String url;
    /**
     * Assigned by downAPK and used by DownThread to find the app directory.
     */
    private String mPackageName;
    /**
     * Not final because DownThread replaces null with "common".
     */
    private String versionNum;
    private final String versionIntroduce;


    public DownLoadUtils(Context mContext, String versionNum, String downloadUrl, String versionIntroduce) {
        this.mContext = mContext;
        this.versionNum = versionNum;
        this.versionIntroduce = versionIntroduce;
        this.url = downloadUrl;
    }

    /**
     * @param context                上下文
     * @param savePath               保存路径
     * @param versionIntroduce       新版本版本更新内容
     * @param versionNum             上传的版本号（最新版本，字段改成版本号）
     * @param isThisVersionForcibly: 是否强制更新
     */
    public static void showUpDate(Context context, String savePath, String versionIntroduce, String versionNum, String isThisVersionForcibly) {
        // The existence check decides the path: a present file opens the install dialog with the
        // path, notes, version and force flag; otherwise isUpdate is cleared and a plain BusEvent
        // is posted.
        boolean exists = exists(savePath);
        if (exists) {
            GlobalUtils.isUpdate = true;
            // 传入新版本版本更新内容
            Intent intentdialog = new Intent(context, InstallDialogActivity.class);
            intentdialog.putExtra("file", savePath);
            intentdialog.putExtra("cotent", versionIntroduce);
            intentdialog.putExtra("versionNum", versionNum);
            intentdialog.putExtra("isForceUpdate", isThisVersionForcibly);
            intentdialog.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  //如果在service中启动Activity，必须设置以下标签
            context.startActivity(intentdialog);
        } else {
            GlobalUtils.isUpdate = false;
            EventBus.getDefault().post(new BusEvent());
        }
    }

    /**
     * Off Wi-Fi it returns before touching any flags; isDownLoad stays true until the thread
     * finishes or a failure resets it.
     */
    public void downAPK(String packageName) {
        this.mPackageName = packageName;
        if (!SystemTool.isWiFi(mContext)) {
            return;
        }
        GlobalUtils.isUpdate = true;
        GlobalUtils.isDownLoad = true;
        RetrofitUtils.getInstance().downloadFileWithDynamicUrlSync(url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Log.d("DownLoadUtils", "onFailure");
                // A non-200 status is handled like a network failure.
                if (response.code() == 200) {
                    downThread = new DownThread(response.body());
                    downThread.start();
                } else {
                    GlobalUtils.isDownLoad = false;
                    EventBus.getDefault().post(new BusEvent("downloadFail"));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("DownLoadUtils", "onFailure");
                GlobalUtils.isDownLoad = false;
                EventBus.getDefault().post(new BusEvent("downloadFail"));
            }
        });

    }

    /**
     * Result is printed and returned.
     */
    private boolean renameToNewFile(String oldfile, String newfile) {
        File f = new File(oldfile);
        File tof = new File(newfile);
        boolean b = f.renameTo(tof);
        System.out.println("renameToNewFile is OK ? :" + b);
        return b;
    }

    /**
     * Runs the file write off the callback thread and posts every outcome through EventBus.
     */
    class DownThread extends Thread {
        private final ResponseBody body;

        public DownThread(ResponseBody body) {
            this.body = body;
        }


        @Override
        public void run() {
            Looper.prepare();
            try {
                // With a null version the file becomes "commonstudent_updata.apk".
                if (versionNum == null) {
                    versionNum = "common";
                }
                String dealFileDirs = versionNum + "student_updata";
                // Writing to a ".deal" name and renaming after the read loop means the ".apk"
                // name, which showUpDate checks, appears only after the whole body is read; e.g.
                // version "2.1" gives "2.1student_updata.apk.deal" then "2.1student_updata.apk".
                String dealFileDir = FileUtil.getFile(mPackageName, "app") + "/" + dealFileDirs + ".apk.deal";
                String fileDir = FileUtil.getFile(mPackageName, "app") + "/" + dealFileDirs + ".apk";
                long currentLength = 0;
                File dealFile = new File(dealFileDir);
                InputStream is = null;
                byte[] buf = new byte[4096];
                int len = 0;
                long sum = body.contentLength();
                OutputStream fos = null;
                try {
                    is = body.byteStream();
                    fos = new FileOutputStream(dealFile);
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        currentLength += len;
                        // sum is the body's contentLength, which OkHttp reports as -1 when the
                        // length is unknown, so subscribers may see "appUpdate/4096/-1".
                        EventBus.getDefault().post("appUpdate/" + currentLength + "/" + sum);
                        Log.d("DownLoadUtils", "file download: " + currentLength + " of " + sum);
                    }
                    renameToNewFile(dealFileDir, fileDir);
                    fos.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                    GlobalUtils.isDownLoad = false;
                    EventBus.getDefault().post(new BusEvent("downloadFail"));
                    return;
                } finally {
                    if (is != null) {
                        is.close();
                    }
                    if (fos != null) {
                        fos.close();
                    }
                }

                try {
                    // Three-second pause before stopping the service and announcing completion; an
                    // interrupt only prints and continues.
                    sleep(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Log.e("DownLoadUtils", "down finish");
                stopService();
                GlobalUtils.isDownLoad = false;
                EventBus.getDefault().post(new BusEvent("appUpdate"));
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Quitting before loop() lets loop() return at once, so the thread ends instead of
            // waiting for messages.
            Looper.myLooper().quit();
            Looper.loop();
        }
    }

    /**
     * From API 24 it builds a content URI whose authority is the process name and grants read
     * access to the installer; earlier versions use a file URI. Any exception is printed and
     * swallowed.
     */
    public static void installApk(Context context, File file) {

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);

            Uri uri;
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //如果 SDK 版本>=24，即：Build.VERSION.SDK_INT >= 24
                String packageName = context.getApplicationInfo().processName;
                uri = FileProvider.getUriForFile(context, packageName, file);
                //注意第二个参数的区别 需要跟Manifest的provider节点里面的authorities保持一致
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(file);
            }
            intent.setDataAndType(uri,
                    "application/vnd.android.package-archive");
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean exists(String strFile) {
        File f = new File(strFile);
        return f.exists();
    }

    //  返回值 大小为byte
    public static long loadFileSize(String filePath) {
        FileInputStream fis = null;
        long size = 0;
        try {
            File ff = new File(filePath);

            fis = new FileInputStream(ff);
            size = fis.getChannel().size();
            fis.close();

        } catch (Exception e) {
            size = 0;
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return size;
    }

    /**
     * Computes an MD5 digest: DigestInputStream updates the digester as bytes are read, and the
     * result is 32 lowercase hex characters. Any error returns "".
     */
    public static String checkApkSha(String apkFilePath) {
        String sha1 = "";
        try {
            MessageDigest digester = MessageDigest.getInstance("MD5");
            FileInputStream fis = new FileInputStream(apkFilePath);

            DigestInputStream dis = new DigestInputStream(fis, digester);

            byte[] bytes = new byte[8986];

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            while (dis.read(bytes) != -1) {
                baos.write(bytes);
            }
            dis.close();

            byte[] digesta = digester.digest();
            StringBuffer sign = new StringBuffer();
            for (int i = 0; i < digesta.length; i++) {
                String hex = Integer.toHexString(digesta[i] & 0xFF);
                // Pads single-digit bytes, e.g. 0x0a becomes "0a".
                if (hex.length() == 1) {
                    hex = "0" + hex;
                }
                sign.append(hex);
            }
            sha1 = sign.toString();

        } catch (Exception ex) {

        }

        return sha1;
    }


    /**
     * Same MD5 hex result built with explicit update calls, but errors return null rather than "".
     */
    public static String getMd5ByFile(String path) {
        String value = null;
        File file = new File(path);
        byte[] buffer = new byte[2048];
        int len;
        try {
            InputStream in = new FileInputStream(file);
            MessageDigest digest = MessageDigest.getInstance("MD5");
            while ((len = in.read(buffer)) > 0) {
                digest.update(buffer, 0, len);
            }
            in.close();
            value = md5ToString(digest.digest());
        } catch (Exception e) {
            System.out.println("error");
        }

        return value;
    }

    /**
     * Masking with 0xff turns negative bytes into 0..255 before hex conversion; values below 16
     * get a leading zero, e.g. 0x07 becomes "07".
     */
    public static String md5ToString(byte[] md5) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < md5.length; i++) {
            int val = md5[i] & 0xff;
            if (val < 16) {
                sb.append("0");
            }
            sb.append(Integer.toHexString(val));
        }
        return sb.toString();
    }

    /**
     * Stops DownLoadService through the context given to the constructor.
     */
    private void stopService() {
        Intent intent = new Intent(mContext, DownLoadService.class);
        mContext.stopService(intent);
    }
}
