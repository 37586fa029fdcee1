package com.melveren.adapter.provider

import android.view.View
import android.widget.SeekBar
import com.example.commonlib.audio.AudioPlayer
import com.example.commonlib.setVisible
import com.example.commonlib.utils.DialogUtils
import com.melveren.feature_course.R
import com.melveren.feature_course.databinding.FragmentbindingTeacherCommentRecordBinding
import com.melveren.feature_course.databinding.ProviderTeacherCommentPlayBinding
import com.melveren.utils.RecordAudioHelp
import java.io.File
import java.text.DecimalFormat
import kotlin.math.roundToInt

// The listeners and click actions of TeacherCommentProvider's two rows. In the record row the
// root tag tells the mode: 1 shows the recording controls, 2 plays the recorded comment.

private fun formatTime(millis: Long): String {
    val minute = DecimalFormat("00").format((millis / 1000.0).roundToInt() / 60)
    val second = DecimalFormat("00").format((millis / 1000.0).roundToInt() % 60)
    return "$minute:$second"
}

/** Follows the recording: its time, and at the end the file becomes the comment's audio. */
class RecordHelperListener(
    private val row: FragmentbindingTeacherCommentRecordBinding,
    private val binding: FragmentbindingTeacherCommentRecordBinding,
    private val provider: TeacherCommentProvider
) : RecordAudioHelp.RecordAudioHelperListener {

    override fun onRecordStart() {
        row.root.tag = 1
        binding.ivRecord.setImageResource(R.drawable.luyinzhong)
        binding.gDelete.setVisible(false)
        binding.gReset.setVisible(false)
    }

    override fun onRecording(timeFormat: String) {
        binding.tvRecordTime.text = timeFormat
    }

    override fun onRecordComplete(filePath: File) {
        provider.renameFile = filePath
        provider.mRecordTeacherComment.audioPath = filePath.absolutePath
        row.root.tag = 2
        AudioPlayer.audioPath = filePath.absolutePath
        binding.ivRecord.setImageResource(R.drawable.bofang_luyin)
        binding.gDelete.setVisible(true)
        binding.gReset.setVisible(true)
        provider.recordFileCallback?.invoke(provider.mRecordTeacherComment)
    }

    override fun onRecordFail() {
        binding.ivRecord.setImageResource(R.drawable.luyin__luyin)
    }
}

/** The record button: plays or pauses the comment in play mode, else starts or stops recording. */
class RecordPlayClick(
    private val binding: FragmentbindingTeacherCommentRecordBinding,
    private val help: RecordAudioHelp
) {
    fun invoke(view: View) {
        if (binding.root.tag == 2) {
            AudioPlayer.playOrPause()
        } else {
            help.startOrStopRecord()
        }
    }
}

private fun clearRecord(binding: FragmentbindingTeacherCommentRecordBinding, provider: TeacherCommentProvider) {
    AudioPlayer.stop()
    val path = provider.mRecordTeacherComment.audioPath
    if (path != null && !path.startsWith("http")) {
        File(path).delete()
    }
    provider.mRecordTeacherComment.audioPath = null
    binding.root.tag = 1
    binding.ivRecord.setImageResource(R.drawable.luyin__luyin)
    binding.tvRecordTime.text = "00:00"
    binding.gDelete.setVisible(false)
    binding.gReset.setVisible(false)
}

/** Confirmed delete: the recorded comment is removed and the row is ready to record again. */
class DeleteRecordCallback(
    private val binding: FragmentbindingTeacherCommentRecordBinding,
    private val provider: TeacherCommentProvider
) : DialogUtils.Callback {
    override fun confim() = clearRecord(binding, provider)

    override fun cancle() {}
}

/** Confirmed re-record: the recorded comment is removed and a new recording starts. */
class ResetRecordCallback(
    private val binding: FragmentbindingTeacherCommentRecordBinding,
    private val provider: TeacherCommentProvider,
    private val help: RecordAudioHelp
) : DialogUtils.Callback {
    override fun confim() {
        clearRecord(binding, provider)
        help.startRecord()
    }

    override fun cancle() {}
}

/** Seeking in the play row: the bar counts thousandths of the audio's length. */
class SeekBarListener(private val binding: ProviderTeacherCommentPlayBinding) :
    SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        val bar = seekBar ?: binding.sbPlay
        if (bar.max > 0) {
            AudioPlayer.seekTo(AudioPlayer.getTotalTime() * bar.progress / bar.max)
        }
    }
}

/** Shows the play row's times, progress and play/pause button as the audio plays. */
class AudioPlayListener(private val binding: ProviderTeacherCommentPlayBinding) :
    AudioPlayer.AudioPlayHelperListener {
    override fun onReady(totalTime: Long) {
        binding.tvPlayEndTime.text = formatTime(totalTime)
    }

    override fun onProgress(current: Long, totalTime: Long) {
        binding.tvPlayStartTime.text = formatTime(if (current > totalTime) totalTime else current)
        binding.sbPlay.progress =
            if (totalTime == 0L) 0 else (current * binding.sbPlay.max / totalTime).toInt()
    }

    override fun onPlay() {
        binding.ivPlayMidi.setImageResource(R.drawable.zanting_shi)
    }

    override fun onPause() {
        binding.ivPlayMidi.setImageResource(R.drawable.bofang_shi)
    }

    override fun onComplete() {
        binding.ivPlayMidi.setImageResource(R.drawable.bofang_shi)
    }
}

fun onPlayMidiClick(): (View) -> Unit = { AudioPlayer.playOrPause() }

fun onPlayBeforeClick(): (View) -> Unit = { AudioPlayer.before() }

fun onPlayNextClick(): (View) -> Unit = { AudioPlayer.after() }
