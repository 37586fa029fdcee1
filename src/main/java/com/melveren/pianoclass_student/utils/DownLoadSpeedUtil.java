/*
 * Measures network throughput by sampling traffic counters while it generates download or upload
 * traffic. downStart returns early off Wi-Fi; otherwise it calls the listener's startgetspeed,
 * then enqueues a download and calls over on a 200 response. The caller seeds the baselines with
 * startinit, then polls getNetSpeed and getUpNetSpeed, each of which returns KB per second since
 * the previous poll. updateStart fetches an upload token and re-uploads the same bytes on a
 * background thread. That loop ends once getNetSpeed has not been called for over a second. The
 * baseline counters are static, so all instances share one sampling window.
 */
package com.melveren.pianoclass_student.utils;

import android.content.Context;
import android.net.TrafficStats;
import android.os.Looper;
import android.util.Log;

import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ysgq.yuehyf.com.androidframework.FileUtil;
import ysgq.yuehyf.com.communication.bean.GsonTokenUSER_img;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

public class DownLoadSpeedUtil {
    /**
     * Received-KB baseline and its millisecond timestamp, overwritten by every getNetSpeed call;
     * the upload loop also reads lastTimeStamp as a liveness signal.
     */
    public static long lastTotalRxBytes = 0;
    public static long lastTimeStamp = 0;
    /**
     * Transmit-side baseline, advanced only by getUpNetSpeed.
     */
    public static long lastTotalTxBytes = 0;
    public static long lastTimeStampTx = 0;
    /**
     * Held so finishedTest can cancel the in-flight download.
     */
    Call<ResponseBody> mCall;
    /**
     * The upload thread keeps starting new attempts while this is true.
     */
    boolean needfinished = true;
    private final UploadManager uploadManager = new UploadManager();
    /**
     * Set by the progress callback past 95% and read by the cancellation signal; it is reset
     * before each attempt, so every attempt gets cancelled near its end.
     */
    boolean needcancle = false;
    private OverLister lister;
    private int muid;
    private String packageName;

    /**
     * Zeroing the timestamps turns off the upload loop's time-based exit until startinit or
     * getNetSpeed stores a real time.
     */
    public DownLoadSpeedUtil(OverLister lister) {
        lastTimeStamp = 0;
        lastTimeStampTx = 0;
        this.lister = lister;
    }

    /**
     * Seeds both baselines with current counters and the current time, so the first poll measures
     * from this moment rather than from zero.
     */
    public void startinit() {
        lastTotalRxBytes = getTotalRxBytes(muid);
        lastTimeStamp = System.currentTimeMillis();
        lastTotalTxBytes = getTotalTxBytes(muid);
        lastTimeStampTx = System.currentTimeMillis();
    }

    /**
     * Returns 0 when called twice in the same millisecond, which also avoids dividing by zero.
     */
    public static int getNetSpeed(int muid) {
        long nowTotalRxBytes = getTotalRxBytes(muid);
        long nowTimeStamp = System.currentTimeMillis();
        if (nowTimeStamp == lastTimeStamp) {
            lastTimeStamp = nowTimeStamp;
            return 0;
        }
        // KB delta scaled to per second, e.g. 5120 KB over 2000 ms gives 5120*1000/2000 = 2560
        // KB/s.
        long speed = ((nowTotalRxBytes - lastTotalRxBytes) * 1000 / (nowTimeStamp - lastTimeStamp));
        lastTimeStamp = nowTimeStamp;
        lastTotalRxBytes = nowTotalRxBytes;
        return (int) speed;

    }

    /**
     * Dropping the listener first means a response arriving after cancellation cannot call over;
     * any exception from cancel is swallowed.
     */
    public void finishedTest() {
        lister = null;
        try {
            if (mCall != null) {
                mCall.cancel();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Same calculation as getNetSpeed, using the transmit counters and their own baseline.
     */
    public static int getUpNetSpeed(int muid) {
        long nowTotalTxBytes = getTotalTxBytes(muid);
        long nowTimeStamp = System.currentTimeMillis();
        if (nowTimeStamp == lastTimeStampTx) {
            return 0;
        }
        long speed = ((nowTotalTxBytes - lastTotalTxBytes) * 1000 / (nowTimeStamp - lastTimeStampTx));
        lastTimeStampTx = nowTimeStamp;
        lastTotalTxBytes = nowTotalTxBytes;
        return (int) speed;
    }

    /**
     * The uid is only used to test support; when supported, the value is the device-wide received
     * bytes divided by 1024, and 0 when unsupported.
     */
    public static long getTotalRxBytes(int muid) {
        return TrafficStats.getUidRxBytes(muid) == TrafficStats.UNSUPPORTED ? 0 : (TrafficStats.getTotalRxBytes() / 1024);
        //转为KB
    }

    /**
     * Transmit counterpart: device-wide sent bytes in KB, or 0 when per-uid stats are unsupported.
     */
    public static long getTotalTxBytes(int muid) {
        return TrafficStats.getUidTxBytes(muid) == TrafficStats.UNSUPPORTED ? 0 : (TrafficStats.getTotalTxBytes() / 1024);
        //转为KB
    }

    /**
     * Input is KB/s; above 1024 it shows one truncated decimal, e.g. 2560 gives mb 2 and
     * (512*10)/1024 = 5, so "2.5m/s"; exactly 1024 stays "1024kb/s".
     */
    public static String speedFormat(int speed) {
        if (speed > 1024) {
            int mb = speed / 1024;
            return mb + "." + (speed - mb * 1024) * 10 / 1024 + "m/s";
        }
        return speed + "kb/s";
    }

    /**
     * Stores the package name, then requests an upload token asynchronously; the upload only
     * begins once the token and path arrive.
     */
    public void updateStart(byte[] databuff, String packageName) {
        this.packageName = packageName;
        RetrofitUtils.getInstance().getImageUploadToken()
                .enqueue(new Callback<GsonTokenUSER_img>() {

                    @Override
                    public void onResponse(Call<GsonTokenUSER_img> call, Response<GsonTokenUSER_img> response) {
                        // Only a successful token response starts uploading; failures are ignored.
                        if (response.isSuccessful()) {
                            GsonTokenUSER_img body = response.body();
                            final String token = body.getResultData().getToken();
                            final String path = body.getResultData().getPath();
                            // syncPut blocks, so the loop runs on its own thread instead of the
                            // callback thread.
                            new Thread() {
                                @Override
                                public void run() {
                                    while (needfinished) {
                                        needcancle = false;
                                        // Each attempt uploads the same bytes to the same path as
                                        // "image/jpeg".
                                        uploadManager.syncPut(databuff, path, token, new UploadOptions(null, "image/jpeg", true, new UpProgressHandler() {
                                            @Override
                                            public void progress(String key, double percent) {
                                                // Cancelling just before completion keeps every
                                                // attempt unfinished, so the loop restarts it and
                                                // traffic continues.
                                                if (percent > 0.95) {
                                                    needcancle = true;
                                                }
                                            }
                                        }, new UpCancellationSignal() {
                                            @Override
                                            public boolean isCancelled() {
                                                if (needcancle) {
                                                    return true;
                                                } else {
                                                    return false;
                                                }
                                            }
                                        }));
                                        // Exits once the download-speed poller has gone quiet for
                                        // more than a second; while lastTimeStamp is 0 the loop
                                        // keeps going.
                                        if (lastTimeStamp > 0) {
                                            if (System.currentTimeMillis() - lastTimeStamp > 1000) {
                                                break;
                                            }
                                        }
                                    }
                                }
                            }.start();
                        }
                    }

                    @Override
                    public void onFailure(Call<GsonTokenUSER_img> call, Throwable throwable) {
                        // 获取token失败
                    }
                });
    }

    /**
     * Records the uid for the speed readers.
     */
    public void downStart(Context context, String downUrl, int muid) {
        this.muid = muid;
        // Off Wi-Fi nothing starts and the listener is not notified.
        if (!SystemTool.isWiFi(context)) {
            return;
        }
        if (lister != null) {
            lister.startgetspeed();
        }
        mCall = RetrofitUtils.getInstance().downloadFileWithDynamicUrlSync(downUrl);
        mCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The listener is cleared after over, so it fires at most once and finishedTest's
                // nulling also suppresses it.
                if (response.code() == 200 && lister != null) {
                    lister.over();
                    lister = null;
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("DownLoadUtils", "onFailure");
            }
        });
    }

    /**
     * startgetspeed is called before the download request, and over when it completes.
     */
    public interface OverLister {
        void over();

        void startgetspeed();
    }


    /**
     * Streams a response body into wifispeed.test in the app directory and calls over once the
     * stream reaches its end.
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
                String dealFileDirs = FileUtil.getFile(packageName, "app") + "/wifispeed.test";
                File dealFile = new File(dealFileDirs);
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
                    }
                    // over is signalled after the last read, before the flush and close.
                    if (lister != null) {
                        lister.over();
                    }
                    fos.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (is != null) {
                        is.close();
                    }
                    if (fos != null) {
                        fos.close();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            Looper.loop();
        }
    }
}
