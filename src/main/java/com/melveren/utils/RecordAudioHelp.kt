/*
 * Records microphone audio to a file through MP3Recorder and updates an elapsed-time display once
 * per second, stopping by itself after three minutes. startRecord checks the RECORD_AUDIO
 * permission, starts the recorder and posts the first tick to mHandler. Each tick reports mm:ss to
 * the listener and reposts itself until stopRecord removes the pending tick or the limit is
 * reached. The finished file arrives through the recorder's result callback and is kept in
 * recordFile. On destroy it stops the recorder, drops the listener and clears the handler queue.
 */
package com.melveren.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.media.MediaMetadataRetriever
import android.os.Handler
import android.os.Message
import androidx.appcompat.app.AlertDialog
import androidx.core.content.PermissionChecker
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.example.commonlib.audio.MP3Recorder
import com.example.commonlib.base.BaseApplication
import com.example.commonlib.utils.ToastUtil
import com.melveren.feature_course.R
import download.utils.ToastUtils
import java.io.File
import java.io.IOException
import java.text.DecimalFormat
import ysgq.yuehyf.com.communication.GlobleStaticString

class RecordAudioHelp(private val context: Context) : DefaultLifecycleObserver {
    private val TAG = "RecordAudioHelp"

    private var mp3Recorder: MP3Recorder? = null

    /**
     * Set true only inside the permission-granted block of startRecord and cleared by stopRecord;
     * startOrStopRecord toggles on this flag.
     */
    var recording: Boolean = false
        private set
    var onRecordAudioHelperListener: RecordAudioHelperListener? = null
    var recordFile: File? = null
    /**
     * Elapsed seconds for the current recording, reset to 0 on each start and incremented once per
     * tick.
     */
    private var second: Long = 0

    /**
     * Last local path accepted by canPlay or canPlay1; http URLs are never stored here.
     */
    var url = ""


    var dialog: AlertDialog? = null

    /**
     * Handler() with no Looper binds to the creating thread's looper, so the helper must be built
     * on a thread that has one, normally the main thread.
     */
    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 0) {
                // Drops any duplicate pending tick so only one 0 message stays queued.
                removeMessages(0)
                // Formats before incrementing, so the first tick shows 00:00; for example
                // second=75 gives 01:15.
                val mins = DecimalFormat("00").format(second / 60)
                val seconds = DecimalFormat("00").format(second % 60)
                onRecordAudioHelperListener?.onRecording(mins + ":" + seconds)
                second++
                if (second > 60 * 3) {
                    sendEmptyMessage(1)
                    stopRecord()
                } else
                    sendEmptyMessageDelayed(0, 1000)
            }
        }

    }


    companion object {
        /**
         * 获取音频的文件长度
         */
        @JvmStatic
        @Throws(IOException::class)
        fun getDuration(path: String?): Long {
            var duration: Long = 0
            val retriever = MediaMetadataRetriever()
            try {
                if (path != null) {
                    retriever.setDataSource(path)
                }
                val s = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                if (s != null) {
                    duration = s.toLong()
                }
            } catch (ex: Exception) {
            } finally {
                retriever.release()
            }
            return duration
        }
    }

    /**
     * Accepts only an existing local file larger than 5 bytes and smaller than 100 MiB and stores
     * it in url; any string starting with http is rejected.
     */
    fun canPlay(url: String): Boolean {
        if (isFile(url)) {  //本地文件
            val file = File(url)
            if (file.exists() && file.length() > 5 && file.length() < 100 * 1024 * 1024) {
                this.url = url
                return true
            }
        }
        return false
    }

    /**
     * Uses the same local-file check as canPlay, but accepts any string starting with http without
     * storing it in url.
     */
    fun canPlay1(url: String): Boolean {
        if (isFile(url)) {  //本地文件
            val file = File(url)
            if (!file.exists() || file.length() <= 5 || file.length() >= 100 * 1024 * 1024) {
                return false
            }
            this.url = url
        } else if (url.startsWith("http") || url.startsWith("https")) {
        } else {
            return false//url不可访问
        }
        return true
    }

    private fun isFile(url: String): Boolean {
        return !url.startsWith("http") && !url.startsWith("https")
    }

    /**
     * Runs block only when RECORD_AUDIO is granted; otherwise it shows a toast and requests the
     * permission with code 100, so the caller must retry after the grant. context must be a
     * FragmentActivity here, or the cast throws.
     */
    private fun checkPermission(block: () -> Unit) {
        val result =
            PermissionChecker.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
        if (result != PackageManager.PERMISSION_GRANTED) {
            ToastUtils.showToast(
                context,
                context.getString(R.string.without_permit_cant_record)
            )
            (context as FragmentActivity).requestPermissions(
                arrayOf(Manifest.permission.RECORD_AUDIO),
                100
            )
        } else block()
    }

    fun startOrStopRecord() {
        if (recording) {
            stopRecord()
        } else {
            startRecord()
        }
    }

    fun startRecord() {
        checkPermission {
            recording = true
            second = 0L
            // The recorder is created lazily and reused across recordings; setLocalPath works on
            // the same instance.
            if (mp3Recorder == null) mp3Recorder = MP3Recorder(BaseApplication.mApplication, "")
            mp3Recorder?.apply {
                // Called by the recorder when it produces a file; the file is asserted non-null
                // before it reaches the listener.
                setRecordResultListener { file ->
                    recordFile = file
                    onRecordAudioHelperListener?.onRecordComplete(file!!)
                }
                start()
            }
            onRecordAudioHelperListener?.onRecordStart()
            ToastUtil.showToast(context.getString(R.string.start_record))
            // Starts the tick loop at once, so the listener sees 00:00 right after onRecordStart.
            mHandler.sendEmptyMessage(0)
        }
    }

    /**
     * May be called when not recording: the toast is skipped, but stop still goes to any existing
     * recorder, and a false result triggers onRecordFail.
     */
    fun stopRecord() {
        if (recording)
            ToastUtil.showToast(GlobleStaticString.record_finish)
        recording = false
        if (mp3Recorder?.stop() == false) onRecordAudioHelperListener?.onRecordFail()
        // Cancels the pending tick, so the display stays at the last reported time.
        mHandler.removeMessages(0)
    }


    /**
     * Every callback has an empty default, so a listener overrides only the ones it needs.
     */
    interface RecordAudioHelperListener {
        fun onRecordStart() {}
        fun onRecordComplete(filePath: File) {}
        fun onRecordFail() {}
        fun onRecording(timeFormat: String) {}
    }

    /**
     * Clearing the listener and all queued messages keeps later ticks from reaching a destroyed
     * screen.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        mp3Recorder?.stop()
        onRecordAudioHelperListener = null
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Creates the shared recorder if needed before passing the path, so this can be called before
     * startRecord.
     */
    fun setLocalPath(path: String) {
        if (mp3Recorder == null) mp3Recorder = MP3Recorder(BaseApplication.mApplication, "")
        mp3Recorder?.setLocalPath(path)
    }

}
