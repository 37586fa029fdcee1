/*
 * Downloads a MIDI file from a URL held in path into a local file, on one long-lived worker
 * thread, and reports the result to up to two listeners. The constructor calls open, which starts
 * the worker. The worker then waits on its own monitor until start sets isRunning and notifies it.
 * Each time it wakes it handles the current path in one of three ways: it reports failure for
 * names not ending in mid or midi, reports success at once if the local file already exists, or
 * fetches the file synchronously and streams it to disk. setPath and setCallBack should be called
 * before start, and the callbacks run on the worker thread.
 */
package com.melveren.pianoclass_student.midi;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import ysgq.yuehyf.com.communication.utils.FileUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

public class MidiDownThread {

    /**
     * Written by the caller's thread in starDown and stopDown and by the worker when a job ends,
     * so it is volatile. Every job outcome clears it, which sends the worker back to waiting.
     */
    private volatile boolean isRunning;
    private Context mContext;

    private onDownComplete onDownComplete;

    private onDownComplete1 onDownComplete1;

    private final String TAG = "MidiThread";

    private String path = null;
    /**
     * 判断线程是否已经运行
     */

    private boolean isOpen = false;

    /**
     * 线程
     */
    private DownThread downThread;

    /**
     * Both listener types have the same shape. Each has its own field, so one listener of each
     * type can be registered at the same time.
     */
    public interface onDownComplete{
        void onSuccess(File file);
        void onSuccess(InputStream file);
        void onFail();
    }

    public interface onDownComplete1{
        void onSuccess(File file);
        void onSuccess(InputStream file);
        void onFail();
    }

    @Inject
    public MidiDownThread(Context context) {
        mContext = context;
        open();
    }

    /**
     * Overloads are picked by argument type. Each call replaces the earlier listener of that type.
     */
    public void setCallBack(onDownComplete onDownComplete){
        this.onDownComplete = onDownComplete;
    }

    public void setCallBack(onDownComplete1 onDownComplete){
        this.onDownComplete1 = onDownComplete;
    }


    /**
     * The worker is created and started only once. Calling open again only sets isOpen.
     */
    public void open() {
        if (downThread == null) {
            downThread = new DownThread();
            downThread.start();
        }
        isOpen = true;
    }

    /**
     * 开始下载
     */
    public void start() {
        // Relies on open having created the worker, which the constructor guarantees.
        downThread.starDown();
    }



    /**
     * 停止下载并中断线程
     */
    public void stop() {
        downThread.stopDown();
    }

    /**
     * 线程
     */
    class DownThread extends Thread {
        @Override
        public void run() {
            super.run();
            while (isOpen) {
                // Waits on the thread object, the same monitor that starDown and stopDown notify.
                // The inner while loop guards against spurious wakeups and against interrupts,
                // which are caught so the worker keeps waiting.
                synchronized (this) {
                    while (!isRunning && isOpen) {
                        try {
                            wait();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The name is lowercased before the suffix test, so "song.MIDI" is accepted. An
                // empty or null path takes the failure branch.
                if(!TextUtils.isEmpty(path)&&(path.toLowerCase().endsWith("mid") || path.toLowerCase().endsWith("midi"))){
                    
                    String[] sp = path.split("/");
                    final File file = FileUtils.getMidFile1(mContext, sp[sp.length - 1]);
                    // A cached file is reported as success without any network access. The
                    // continue statement goes back to waiting because isRunning is now false.
                    if(file.exists()){
                        isRunning = false;
                        if(onDownComplete != null){
                            onDownComplete.onSuccess(file);
                        }

                        if(onDownComplete1 != null){
                            onDownComplete1.onSuccess(file);
                        }
                        continue;
                    }

                    //create parent folders
                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }

                    // The call is synchronous, so the worker blocks here until the response
                    // arrives.
                    Call<ResponseBody> call = RetrofitUtils.getInstance().downloadFileWithDynamicUrlSync(path);
                    try {
                        Response<ResponseBody> response = call.execute();
                        Log.d("DownLoadUtils", "onFailure");
                        // Only status 200 writes the file. Any other status, or an IOException,
                        // clears isRunning and reports onFail, so the worker waits again.
                        if (response.code() == 200) {
                            InputStream inputStream = null;
                            OutputStream os = null;

                            try {
                                ResponseBody body = response.body();
                                byte[] fileReader = new byte[4096];

                                // OkHttp reports -1 when the length is unknown. In that case the
                                // size check never matches and only end-of-stream ends the loop.
                                long fileSize = body.contentLength();
                                long fileSizeDownloaded = 0;

                                inputStream = body.byteStream();
                                os = new FileOutputStream(file);

                                while (true) {
                                    int read = inputStream.read(fileReader);

                                    if (read == -1) {
                                        isRunning = false;
                                        if(onDownComplete != null){
                                            onDownComplete.onSuccess(file);
                                        }

                                        if(onDownComplete1 != null){
                                            onDownComplete1.onSuccess(file);
                                        }
                                        os.flush();
                                        break;
                                    }

                                    os.write(fileReader, 0, read);

                                    fileSizeDownloaded += read;

                                    Log.d("DownLoadUtils", "file download: " + fileSizeDownloaded + " of " + fileSize);

                                    // Ends the loop once the reported size is reached. For
                                    // example, with a size of 10000, reads of 4096, 4096 and 1808
                                    // total 10000 on the third pass.
                                    if(fileSizeDownloaded == fileSize){
                                        isRunning = false;
                                        if(onDownComplete != null){
                                            onDownComplete.onSuccess(file);
                                        }
                                        if(onDownComplete1 != null){
                                            onDownComplete1.onSuccess(file);
                                        }
                                        os.flush();
                                        break;
                                    }
                                }

                            } catch (IOException e) {
                                e.printStackTrace();
                                // The partial file is deleted so that the existence check above
                                // does not treat it as complete on the next run.
                                file.delete();
                                downFail();
                            } finally {
                                if (inputStream != null) {
                                    try {
                                        inputStream.close();
                                    } catch (IOException ex) {
                                        ex.printStackTrace();
                                    }
                                }

                                if (os != null) {
                                    try {
                                        os.close();
                                    } catch (IOException ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            }
                        } else {
                            if (response.errorBody() != null) {
                                // The error body is closed to release the connection before the
                                // failure is reported.
                                response.errorBody().close();
                            }
                            downFail();
                        }
                    } catch (IOException ioException) {
                        ioException.printStackTrace();
                        downFail();
                    }
                }else {
                    // An invalid path clears isRunning, and then after a 500 ms pause both
                    // listeners get onFail. If the sleep is interrupted, onFail is skipped.
                    isRunning = false;
                    Log.e(TAG, "PATH" + path);
                    try {
                        sleep(500);
                        if (onDownComplete != null) {
                            onDownComplete.onFail();
                        }
                        if (onDownComplete1 != null) {
                            onDownComplete1.onFail();
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        /** Clears isRunning, so the worker waits again, and reports the failure. */
        private void downFail() {
            isRunning = false;
            if (onDownComplete != null) {
                onDownComplete.onFail();
            }
            if (onDownComplete1 != null) {
                onDownComplete1.onFail();
            }
        }

        /**
         * Does nothing while a job is running. The flag is set before notifyAll so the woken
         * worker sees it inside its wait loop.
         */
        public void starDown() {
            if (isRunning) {
                return;
            }
            isRunning = true;
            synchronized (this) {
                notifyAll();
            }
        }


        /**
         * The two branches differ only in clearing isRunning. The interrupt breaks a wait, which
         * is caught and then resumed, or a 500 ms sleep, which skips the onFail callbacks. The
         * worker thread itself keeps running.
         */
        public void stopDown() {
            if (!isRunning) {
                synchronized (this) {
                    notifyAll();
                }
                interrupt();
            }else {
                isRunning = false;
                synchronized (this) {
                    notifyAll();
                }
                interrupt();
            }
        }
    }

    /**
     * The worker reads the path on its next wake, so set it before start.
     */
    public void setPath(String path){

        this.path = path;
    }
}
