/*
 * Downloads a file from a URL to external storage under Android/data/<packagename>, repeating the
 * URL's directory path there. downAPK sets GlobalUtils.isDownLoad and enqueues a Retrofit request;
 * a 200 response hands the body to DownThread, which writes a .tmp file, renames it to the final
 * name and posts "FDS#" plus the local path on the default EventBus. fileurl is shared between
 * downAPK and the thread, which reads it when it runs. Static helpers check existence, read a
 * file's size and compute an MD5 hex string.
 */
package com.example.commonlib.utils;

import android.os.Environment;
import android.os.Looper;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.nio.channels.FileChannel;
import java.security.DigestInputStream;
import java.security.MessageDigest;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

public class FileDownLoadUtils {

    /**
     * Holds the thread of the latest successful response; a new download replaces the reference.
     */
    public Thread downThread;
    /**
     * Read by DownThread when it runs, so it holds whatever URL the latest downAPK call stored at
     * that moment.
     */
    protected String fileurl;
    private final String packagename;

    public FileDownLoadUtils(String packagename) {
        this.packagename = packagename;
    }

    public String getLocalpath(String path) {
        URI uri = URI.create(path);
        String p = uri.getPath();
        String dir = p.substring(0, p.lastIndexOf("/"));
        String name = p.substring(p.lastIndexOf("/"));
        return getFile(dir) + name;
    }

    /**
     * isDownLoad is reset by DownThread, or here when the request fails or is not answered with 200.
     */
    public void downAPK(String url) {
        this.fileurl = url;
        GlobalUtils.isDownLoad = true;
        // enqueue returns at once; the callbacks run later on Retrofit's callback executor.
        RetrofitUtils.getInstance().downloadFileWithDynamicUrlSync(url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Log.d("DownLoadUtils", "onFailure");
                // Only exactly 200 starts the copy; any other code, such as 206 or 404, clears the
                // flag without writing anything.
                if (response.code() == 200) {
                    downThread = new DownThread(response.body());
                    downThread.start();
                } else {
                    GlobalUtils.isDownLoad = false;
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("DownLoadUtils", "onFailure");
                GlobalUtils.isDownLoad = false;
            }
        });
    }

    class DownThread extends Thread {

        private final ResponseBody body;

        public DownThread(ResponseBody body) {
            this.body = body;
        }

        @Override
        public void run() {
            // The looper is quit just before Looper.loop() at the end, so loop() returns and this
            // thread ends after the download.
            Looper.prepare();
            try {
                // Same path derivation as getLocalpath, repeated here so the thread uses fileurl
                // as it stands now.
                URI uri = URI.create(fileurl);
                String p = uri.getPath();
                String dir = p.substring(0, p.lastIndexOf("/"));
                String name = p.substring(p.lastIndexOf("/"));
                dir = getFile(dir);
                String localpath = dir + name;

                // Bytes go to a ".tmp" sibling first, so the final name appears only through the
                // rename.
                String tmpath = localpath + ".tmp";
                File file = new File(tmpath);

                InputStream is = null;
                byte[] buf = new byte[4096];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    is = body.byteStream();

                    fos = new FileOutputStream(file);

                    // read returns -1 at end of stream; only len bytes of each 4096-byte chunk are
                    // written, so a short last read adds no stale bytes.
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                    renameToNewFile(tmpath, localpath);
                    fos.flush();
                    // 下载完成

                } catch (IOException e) {
                    e.printStackTrace();
                    GlobalUtils.isDownLoad = false;
                    return;
                } finally {
                    if (is != null)
                        is.close();
                    if (fos != null)
                        fos.close();
                }
                // Reached only when the copy completed.
                GlobalUtils.isDownLoad = false;
                // Subscribers get a plain String event, e.g. "FDS#/storage/.../a/b/app.apk".
                EventBus.getDefault().post("FDS#" + localpath);
            } catch (IOException e) {
                e.printStackTrace();
            }

            Looper.myLooper().quit();
            Looper.loop();
        }
    }

    /**
     * Returns null and creates nothing unless the storage state is MEDIA_MOUNTED; the mkdirs
     * result is not checked.
     */
    public String getFile(String diffDir) {
        String dDir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // Example: packagename "com.x" and diffDir "/a/b" give "<external
            // storage>/Android/data/com.x/a/b".
            dDir = Environment.getExternalStorageDirectory().toString() + "/Android/data/" + packagename + diffDir;
            File dirFile = new File(dDir);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
        } else {
            Log.e("error", "sdk null");
        }
        return dDir;
    }


    /**
     * Returns false when File.renameTo cannot move the file, leaving the temporary file in place.
     */
    private boolean renameToNewFile(String oldPath, String newPath) {
        File oleFile = new File(oldPath);
        File newFile = new File(newPath);
        boolean isOk = oleFile.renameTo(newFile);
        System.out.println("renameToNewFile is OK ? :" + isOk);
        return isOk;
    }


    public static boolean exists(String file) {
        return new File(file).exists();
    }

    /**
     * Returns 0 when the file cannot be opened, so 0 means either an empty or an unreadable file.
     */
    public static long loadFileSize(String filePath) {
        File f = new File(filePath);
        FileInputStream is = null;
        long size = 0;
        try {
            is = new FileInputStream(f);
            FileChannel fc = is.getChannel();
            size = fc.size();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return size;
    }

    /**
     * Returns the MD5 of the file as 32 lowercase hex characters, or "" when any exception occurs,
     * for example a missing file.
     */
    public static String checkApkSha(String apkPath) {
        try {
            MessageDigest MD5 = MessageDigest.getInstance("MD5");
            FileInputStream fileInputStream = new FileInputStream(apkPath);
            DigestInputStream digestInputStream = new DigestInputStream(fileInputStream, MD5);
            byte[] buffer = new byte[8986];
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            // Each read through the DigestInputStream also feeds those bytes into the digest, so
            // the whole file is hashed by the end of the loop.
            while (digestInputStream.read(buffer) != -1) {
                outputStream.write(buffer);
            }
            digestInputStream.close();
            byte[] digest = MD5.digest();
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < digest.length; i++) {
                // Masking with 0xff stops sign extension: byte -1 becomes "ff", not "ffffffff"; a
                // one-digit result such as "a" is padded to "0a".
                String hex = Integer.toHexString(0xff & digest[i]);
                if (hex.length() == 1) {
                    hexString.append('0').append(hex);
                } else {
                    hexString.append(hex);
                }
            }
            return hexString.toString();
        } catch (Exception exception) {
            return "";
        }
    }
}
