/*
 * Data-binding adapters for the course feature: a visibility switch, a debounced replacement for
 * android:onClick, an audio player panel and a record button. playAudioSource looks up the panel's
 * time texts, seek bar and buttons inside the bound view, registers the shared AudioPlayer on the
 * host lifecycle and assigns a listener that updates those views from playback callbacks. It then
 * sets the path and wires the buttons to play/pause, before and after. setRecordView maps a
 * RecordState to the record icon and shows the reset and delete groups only in the PLAY and
 * PLAY_IDLE states.
 */
package com.melveren.feature_course.databinding.adapter

import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LifecycleOwner
import com.example.commonlib.audio.AudioPlayer
import com.example.commonlib.setOnDelayClickListener
import com.example.commonlib.setVisible
import com.melveren.feature_course.R
import com.melveren.feature_course.databinding.bean.RecordState
import java.text.DecimalFormat
import kotlin.math.roundToInt

object ViewAdapter {

    @JvmStatic
    @BindingAdapter("visible")
    fun visible(view: View, visible :Boolean){
        view.setVisible(visible)
    }
    /**
     * 点击防误操作
     */
    @JvmStatic
    @BindingAdapter("android:onClick")
    fun setDelayClick(view: View, listener: View.OnClickListener?) {
        // A null listener sets nothing, so whatever click handler the view already has is left in
        // place.
        listener?.run { view.setOnDelayClickListener { listener.onClick(it) } }
    }


    /**
     * 设置播放
     */
    @JvmStatic
    @BindingAdapter("playAudioSource")
    fun playAudioSource(view: View, path: String?) {
        if (path != null) {
            try {
                val activity = view.context
                // Only a context that is a LifecycleOwner gets the player; with any other context
                // the panel is left unbound, and no listener or path is set.
                if (activity is LifecycleOwner){
                    activity.lifecycle.addObserver(AudioPlayer)
                    // Each lookup returns null when the bound layout lacks that id, which is why
                    // every use below is a safe call.
                    val startText = view.findViewById<TextView>(R.id.tv_play_start_time)
                    val seekBar = view.findViewById<SeekBar>(R.id.sb_play)
                    val endText = view.findViewById<TextView>(R.id.tv_play_end_time)
                    val ivPlay = view.findViewById<ImageView>(R.id.iv_play_midi)
                    val ivBefore = view.findViewById<View>(R.id.iv_play_before)
                    val ivNext = view.findViewById<View>(R.id.iv_play_next)
                    AudioPlayer.onAudioPlayHelperListener = object :
                        AudioPlayer.AudioPlayHelperListener {
                        override fun onProgress(
                            current: Long,
                            totalTime: Long
                        ) {
                            val currentTime = if (current > totalTime) totalTime else current
                            // The time is rounded to whole seconds, so 83400 ms shows "01:23".
                            val ss = DecimalFormat("00").format((currentTime / 1000.0).roundToInt() / 60)
                            val ssc = DecimalFormat("00").format((currentTime / 1000.0).roundToInt() % 60)
                            startText?.text = "${ss}:${ssc}"
                            // A zero total would make the Long division below throw, so the bar is
                            // parked at 1 instead.
                            if (totalTime == 0L){
                                seekBar?.progress = 1
                            } else {
                                // Progress is per-mille of the total: 30000 ms of 120000 ms gives
                                // 250.
                                seekBar?.progress = (current * 1000L / totalTime).toInt()
                            }

                        }

                        override fun onReady(totalTime: Long) {
                            val ss = DecimalFormat("00").format((totalTime / 1000.0).roundToInt() / 60)
                            val ssc = DecimalFormat("00").format((totalTime / 1000.0).roundToInt() % 60)
                            endText?.text = "${ss}:${ssc}"
                        }

                        override fun onPlay() {
                            ivPlay?.setImageResource(R.drawable.zanting_shi)
                        }

                        override fun onPause() {
                            ivPlay?.setImageResource(R.drawable.bofang_shi)
                        }

                        override fun onComplete() {
                            ivPlay?.setImageResource(R.drawable.bofang_shi)
                        }

                    }
                    // The path is set after the listener, so callbacks raised by loading it reach
                    // these views.
                    AudioPlayer.audioPath = path
                    ivPlay?.setOnDelayClickListener {
                        AudioPlayer.playOrPause()
                    }
                    ivBefore?.setOnDelayClickListener {
                        AudioPlayer.before()
                    }
                    ivNext?.setOnDelayClickListener {
                        AudioPlayer.after()
                    }
                }
            } catch (e: Exception) {
                // Any exception thrown while wiring is printed and not rethrown, so binding
                // carries on with the panel possibly only partly set up.
                e.printStackTrace()
            }
        }
    }

    /**
     * 设置录音按钮样式
     */
    @JvmStatic
    @BindingAdapter("viewRecord")
    fun setRecordView(view: View, state: RecordState?) {
        val iv = view.findViewById<ImageView>(R.id.iv_record)
        val ivReset = view.findViewById<View>(R.id.g_reset)
        val ivDelete = view.findViewById<View>(R.id.g_delete)
        ivReset.setVisible(state == RecordState.PLAY_IDLE || state == RecordState.PLAY)
        // Delete mirrors the visibility just given to the reset group, so this line must stay
        // after the one above.
        ivDelete.setVisible(ivReset.visibility == View.VISIBLE)
        // A null state hides both groups and, through the else branch, leaves the icon unchanged;
        // PAUSE and PLAY_IDLE share the same play icon.
        when(state){
            RecordState.IDLE -> iv.setImageResource(R.drawable.luyin__luyin)
            RecordState.RECORDING -> iv.setImageResource(R.drawable.luyinzhong)
            RecordState.PAUSE -> iv.setImageResource(R.drawable.bofang_luyin)
            RecordState.PLAY -> iv.setImageResource(R.drawable.zanting__luyin)
            RecordState.PLAY_IDLE -> iv.setImageResource(R.drawable.bofang_luyin)
            else -> {}
        }
    }
}
