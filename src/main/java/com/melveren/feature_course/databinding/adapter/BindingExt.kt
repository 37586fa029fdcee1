/*
 * Binds a teacher-comment record layout to an audio URL. When RecordAudioHelp says the URL can be
 * played, the shared AudioPlayer object is set up and pointed at it; otherwise the record branch
 * runs. initPlayer registers the player with the host's lifecycle when the context is a
 * LifecycleOwner. It also assigns a listener that keeps the binding's time text and play/pause
 * icon in step with playback. The player, its listener and its path are global state, which
 * ViewAdapter.playAudioSource also writes.
 */
package com.melveren.feature_course.databinding.adapter

import androidx.lifecycle.LifecycleOwner
import com.example.commonlib.audio.AudioPlayer
import com.example.commonlib.setOnDelayClickListener
import com.melveren.feature_course.R
import com.melveren.feature_course.databinding.ProviderTeacherCommentRecordBinding
import com.melveren.utils.RecordAudioHelp
import java.text.DecimalFormat
import kotlin.math.roundToInt

fun ProviderTeacherCommentRecordBinding.bindRecord(url : String){
    if (RecordAudioHelp(root.context).canPlay(url)){
        // The listener is assigned before audioPath, so it is already in place for any callback
        // that setting the path raises.
        initPlayer(this)
        AudioPlayer.audioPath = url
    } else {
        initRecord(this)
    }
    ivRecord.setOnDelayClickListener {

    }
}

private fun initPlayer(binding: ProviderTeacherCommentRecordBinding){
    val activity = binding.root.context
    if (activity is LifecycleOwner){
        activity.lifecycle.addObserver(AudioPlayer)
    }
    AudioPlayer.onAudioPlayHelperListener = object :
        AudioPlayer.AudioPlayHelperListener {
        override fun onProgress(
            current: Long,
            totalTime: Long
        ) {
            // The shown time is clamped so it never passes the total. The time is rounded to whole
            // seconds, so 83400 ms gives "01:23".
            val currentTime = if (current > totalTime) totalTime else current
            val ss = DecimalFormat("00").format((currentTime / 1000.0).roundToInt() / 60)
            val ssc = DecimalFormat("00").format((currentTime / 1000.0).roundToInt() % 60)
            binding.tvRecordTime.text = "${ss}:${ssc}"
        }

        override fun onReady(totalTime: Long) {
            binding.ivRecord.setImageResource(R.drawable.bofang_luyin)
            // The total length is rounded to whole seconds before the minute/second split, so
            // 59500 ms becomes 60 s and shows "01:00".
            val ss = DecimalFormat("00").format((totalTime / 1000.0).roundToInt() / 60)
            val ssc = DecimalFormat("00").format((totalTime / 1000.0).roundToInt() % 60)
            binding.tvRecordTime.text = "${ss}:${ssc}"
        }

        override fun onPlay() {
            binding.ivRecord.setImageResource(R.drawable.zanting__luyin)
        }

        override fun onPause() {
            binding.ivRecord.setImageResource(R.drawable.bofang_luyin)
        }

        override fun onComplete() {
            binding.ivRecord.setImageResource(R.drawable.bofang_luyin)
        }

    }
}
private fun initRecord(binding: ProviderTeacherCommentRecordBinding){

}
