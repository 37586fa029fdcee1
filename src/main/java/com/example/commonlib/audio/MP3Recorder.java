package com.example.commonlib.audio;

import android.content.Context;
import android.media.MediaRecorder;
import android.text.TextUtils;

import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;

import java.io.File;

/**
 * Records the microphone into a file and hands the file to the result listener when stopped.
 * The file is the local path set by the caller, or a new file in the app's cache folder when the
 * path is empty. Android has no MP3 encoder of its own, so the audio is AAC in an MPEG-4 file.
 */
public class MP3Recorder {
    private final Context context;
    private String localPath;
    private RecordResultListener recordResultListener;
    private MediaRecorder recorder;
    private File recordFile;

    public MP3Recorder(Context context, String localPath) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.localPath = localPath;
    }

    public void setRecordResultListener(RecordResultListener recordResultListener) {
        this.recordResultListener = recordResultListener;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    /** Starts a new recording; a recording already running goes on. */
    public synchronized void start() {
        if (recorder != null) {
            return;
        }
        recordFile = TextUtils.isEmpty(localPath)
                ? new File(context.getCacheDir(), "record_" + System.currentTimeMillis() + ".m4a")
                : new File(localPath);
        File dir = recordFile.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        MediaRecorder mediaRecorder = new MediaRecorder();
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setAudioSamplingRate(44100);
            mediaRecorder.setAudioEncodingBitRate(128000);
            mediaRecorder.setOutputFile(recordFile.getAbsolutePath());
            mediaRecorder.prepare();
            mediaRecorder.start();
            recorder = mediaRecorder;
        } catch (Exception e) {
            e.printStackTrace();
            mediaRecorder.release();
        }
    }

    /**
     * Stops the recording and reports its file when audio was captured; does nothing when not recording.
     * Returns false when no audio was captured and the file was deleted instead.
     */
    public synchronized boolean stop() {
        if (recorder == null) {
            return true;
        }
        boolean stopped = true;
        try {
            recorder.stop();
        } catch (Exception e) {
            e.printStackTrace();
            stopped = false;
        }
        recorder.release();
        recorder = null;
        if (!stopped) {
            recordFile.delete();
            return false;
        }
        if (recordResultListener != null) {
            recordResultListener.onResult(recordFile);
        }
        return true;
    }
}
