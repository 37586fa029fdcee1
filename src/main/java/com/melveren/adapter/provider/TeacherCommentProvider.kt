/*
 * Binds a teacher-comment list item in one of two layouts, chosen once when the provider is built.
 * The play layout shows the comment text and drives the shared AudioPlayer through
 * AudioPlayListener and the previous/next/seek controls. The record layout lets the teacher type a
 * comment and record, play, delete or re-record audio. In record mode each bind points the single
 * RecordAudioHelp and the AudioPlayer singleton at the bound item, so the last bound row owns both
 * listeners. Typed text lands in mRecordTeacherComment. getComment hands that object back at once,
 * or, while a recording is running, stops it and only stores the callback.
 */
package com.melveren.adapter.provider

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.commonlib.audio.AudioPlayer
import com.example.commonlib.hide
import com.example.commonlib.setOnDelayClickListener
import com.example.commonlib.setVisible
import com.example.commonlib.show
import com.example.commonlib.utils.DialogUtils
import com.melveren.adapter.bean.CourseMultiEntity
import com.melveren.feature_course.R
import com.melveren.feature_course.databinding.FragmentbindingTeacherCommentRecordBinding
import com.melveren.feature_course.databinding.ProviderTeacherCommentPlayBinding
import com.melveren.adapter.bean.ITeacherComment
import com.melveren.utils.RecordAudioHelp
import java.io.File
import java.text.DecimalFormat
import kotlin.math.roundToInt

/**
 * The dsl lambda runs with the new instance as receiver, so a caller can write
 * TeacherCommentProvider { mode = RECORD_MODE } to get the record layout.
 */
class TeacherCommentProvider(dsl: TeacherCommentProvider.() -> Unit = {}) :
    BaseItemProvider<CourseMultiEntity>() {
    override val itemViewType: Int = CourseMultiEntity.TEACHER_COMMENTS

    // Read once by layoutId at construction and again by convert on every bind. Changing it later
    // switches the render branch but not the inflated layout.
    var mode = PLAY_MODE

    // dsl runs first so that the mode it sets decides the layout
    init {
        dsl()
    }

    // Evaluated after the init block, so it sees the mode set in dsl. Any value other than
    // PLAY_MODE selects the record layout.
    override val layoutId = if (mode == PLAY_MODE) {
        R.layout.provider_teacher_comment_play
    } else {
        R.layout.fragmentbinding_teacher_comment_record
    }


    override fun convert(helper: BaseViewHolder, item: CourseMultiEntity) {
        // Rows whose view carries no tag are left unbound.
        if (helper.itemView.tag == null) {
            return
        }
        try {
            // Entities that do not implement ITeacherComment are hidden instead of rendered.
            if (item !is ITeacherComment) {
                helper.itemView.hide(true)
                return
            }
            // A mode other than the two constants matches no branch and binds nothing.
            when (mode) {
                PLAY_MODE -> {
                    renderPlayMode(helper, item)
                }
                RECORD_MODE -> {
                    renderRecordMode(helper, item)
                }
            }
        } catch (e: Exception) {
        }

    }

    // Holds the last callback passed to getComment.
    internal var recordFileCallback: ((ITeacherComment) -> Unit)? = null

    fun getComment(callback: (teachComment: ITeacherComment?) -> Unit) {
        recordFileCallback = callback
        // While recording, the callback is only stored and stopRecord is called; it is not invoked
        // here. Otherwise it receives mRecordTeacherComment immediately.
        if (mRecordHelp?.recording == true) {
            mRecordHelp?.stopRecord()
        } else {
            recordFileCallback?.invoke(mRecordTeacherComment)
        }
    }

    // Both branches run the same setup. The first also creates the binding when DataBindingUtil
    // finds none on the view. The recorder is created once per provider and reused, but it is
    // added as a lifecycle observer of the context on every bind.
    private fun renderRecordMode(helper: BaseViewHolder, item: ITeacherComment) {
        var mBinding: FragmentbindingTeacherCommentRecordBinding? =
            DataBindingUtil.getBinding<FragmentbindingTeacherCommentRecordBinding>(helper.itemView)
        if (mBinding == null) {
            mBinding = FragmentbindingTeacherCommentRecordBinding.bind(helper.itemView)
            if (null == mRecordHelp) {
                mRecordHelp = RecordAudioHelp(context)
            }
            mRecordTeacherComment = item
            if (context is LifecycleOwner) {
                (context as LifecycleOwner).lifecycle.addObserver(mRecordHelp!!)
            }
            // An item without an audio path passes an empty string to canPlay1. The result chooses
            // between the playback state and the recording state below.
            val canPlay = mRecordHelp?.canPlay1(item.audioPath ?: "") ?: false
            // 设置录音时间监听和录音完成监听
            mRecordHelp?.onRecordAudioHelperListener =
                getRecordHelperListener(
                    mBinding
                )

            // Replaces any listener a previously bound row installed on the shared AudioPlayer.
            AudioPlayer.onAudioPlayHelperListener =
                getRecordAudioPlayListener(mBinding)

            // 如果可以播放录音，父组件传出路径给 AudioPlayer
            if (canPlay) {
                // The root tag records the chosen state: 2 when the existing audio is playable, 1
                // when the recording UI is shown.
                mBinding.root.tag = 2
                AudioPlayer.audioPath = item.audioPath ?: ""
            } else {
                mBinding.root.tag = 1


                //如果不可以播放录音，那么显示的是录音界面
                mRecordHelp?.url = item.audioPath ?: ""
            }


            mBinding.tvJianyi.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // Reads the field when the text changes, so the text is written into whichever
                    // item was bound most recently.
                    mRecordTeacherComment.teacherComment = s?.toString()
                }

            })

            mBinding.tvJianyi.imeOptions = EditorInfo.IME_FLAG_NO_FULLSCREEN
            mBinding.tvRecordTime.text = "00:00"

            // The delete and reset groups are visible only when there is playable audio.
            mBinding.gDelete.setVisible(canPlay)
            mBinding.gReset.setVisible(canPlay)

            // Set after the watcher is attached, so this initial text also passes through
            // afterTextChanged and is written back to the item.
            mBinding.tvJianyi.setText(item.teacherComment ?: "")
            setRecordDelayClick(mBinding, mRecordHelp!!)
        } else {
            // Reached when the view already has a binding; the same setup is repeated on the
            // existing binding.
            if (null == mRecordHelp) {
                mRecordHelp = RecordAudioHelp(context)
            }
            mRecordTeacherComment = item
            if (context is LifecycleOwner) {
                (context as LifecycleOwner).lifecycle.addObserver(mRecordHelp!!)
            }
            val canPlay = mRecordHelp?.canPlay1(item.audioPath ?: "") ?: false

            // 设置录音时间监听和录音完成监听
            mRecordHelp?.onRecordAudioHelperListener =
                getRecordHelperListener(
                    mBinding!!
                )

            AudioPlayer.onAudioPlayHelperListener =
                getRecordAudioPlayListener(mBinding!!)

            // 如果可以播放录音，父组件传出路径给 AudioPlayer
            if (canPlay) {
                mBinding.root.tag = 2
                AudioPlayer.audioPath = item.audioPath ?: ""
            } else {
                mBinding.root.tag = 1
                //如果不可以播放录音，那么显示的是录音界面
                mRecordHelp?.url = item.audioPath ?: ""
            }


            mBinding.tvJianyi.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    mRecordTeacherComment.teacherComment = s?.toString()
                }

            })

            mBinding.tvJianyi.imeOptions = EditorInfo.IME_FLAG_NO_FULLSCREEN

            mBinding.gDelete.setVisible(canPlay)
            mBinding.gReset.setVisible(canPlay)

            mBinding.tvRecordTime.text = "00:00"

            mBinding.tvJianyi.setText(item.teacherComment ?: "")
            setRecordDelayClick(mBinding, mRecordHelp!!)
        }

    }

    // Object with a null path and comment. getComment returns it when no record-mode row has been
    // bound yet.
    internal var mRecordTeacherComment: ITeacherComment = object : ITeacherComment {
        override var audioPath: String? = null
        override var teacherComment: String? = null
    }

    lateinit var renameFile: File

    // Single recorder per provider, created on the first record-mode bind. getComment stops it
    // only if it exists and is recording.
    private var mRecordHelp: RecordAudioHelp? = null


    private fun getRecordHelperListener(binding: FragmentbindingTeacherCommentRecordBinding): RecordAudioHelp.RecordAudioHelperListener {

        // The same binding is passed for both binding parameters, together with this provider.
        return RecordHelperListener(binding, binding, this)
    }

    private fun getRecordAudioPlayListener(binding: FragmentbindingTeacherCommentRecordBinding): AudioPlayer.AudioPlayHelperListener {
        // Registers AudioPlayer with the context's lifecycle on every call, not only the first.
        if (context is LifecycleOwner) {
            (context as LifecycleOwner).lifecycle.addObserver(AudioPlayer)
        }

        return object : AudioPlayer.AudioPlayHelperListener {
            /**
             * 音频播放准备
             */
            override fun onReady(totalTime: Long) {
                binding.ivRecord.setImageResource(R.drawable.bofang_luyin)
                // For example, totalTime = 125400 ms rounds to 125 s, so the text is "02:05".
                val minute = (totalTime / 1000f.toDouble()).roundToInt() / 60         // minute
                val secondFormat =
                    DecimalFormat("00").format((totalTime / 1000f.toDouble()).roundToInt() % 60)

                val minuteFormat = DecimalFormat("00").format(minute)
                binding.tvRecordTime.text = "$minuteFormat:$secondFormat"

            }

            /**
             * 音频播放中
             */
            override fun onProgress(currentTime: Long, totalTime: Long) {
                val progress: Long
                // Clamps so the shown time never passes the total length. For example, currentTime
                // 61700 ms with a longer total rounds to 62 s and shows "01:02".
                if (currentTime > totalTime) {
                    progress = totalTime
                } else {
                    progress = currentTime
                }

                val minute = (progress / 1000f.toDouble()).roundToInt() / 60           // minute
                val secondFormat =
                    DecimalFormat("00").format((progress / 1000f.toDouble()).roundToInt() % 60)

                val minuteFormat = DecimalFormat("00").format(minute)
                binding.tvRecordTime.text = "$minuteFormat:$secondFormat"
            }

            /**
             * 音频播放完成
             */
            override fun onComplete() {
                binding.ivRecord.setImageResource(R.drawable.bofang_luyin)
            }

            /**
             * 音频播放暂停
             */
            override fun onPause() {
                binding.ivRecord.setImageResource(R.drawable.bofang_luyin)
            }

            /**
             * 音频播放中
             */
            override fun onPlay() {
                // Only onPlay shows the pause image; ready, complete and pause all show the play
                // image.
                binding.ivRecord.setImageResource(R.drawable.zanting__luyin)
            }

        }
    }

    private fun setRecordDelayClick(
        binding: FragmentbindingTeacherCommentRecordBinding,
        mRecordHelp: RecordAudioHelp
    ): FragmentbindingTeacherCommentRecordBinding {
        binding.ivRecord.setOnDelayClickListener {
            // A new RecordPlayClick is built on each click, sharing the provider's recorder.
            RecordPlayClick(binding, mRecordHelp).invoke(it)
        }
        binding.ivDelete.setOnDelayClickListener {
            // The click only opens a confirmation dialog. The DeleteRecordCallback handed to it
            // receives the binding and this provider.
            DialogUtils(context).apply {
                initDialog(context.getString(R.string.sure_delete_record))
                setCallBack(
                    DeleteRecordCallback(
                        binding,
                        this@TeacherCommentProvider
                    )
                )
            }
        }

        binding.ivReset.setOnDelayClickListener {
            // Same pattern as delete, but ResetRecordCallback also gets the recorder.
            DialogUtils(context).apply {
                initDialog(context.getString(R.string.sure_record))
                setCallBack(
                    ResetRecordCallback(
                        binding,
                        this@TeacherCommentProvider,
                        mRecordHelp
                    )
                )
            }
        }

        return binding
    }

    private fun renderPlayMode(
        helper: BaseViewHolder,
        item: ITeacherComment
    ): ProviderTeacherCommentPlayBinding {
        val binding = ProviderTeacherCommentPlayBinding.bind(helper.itemView)
        // With no audio path the audio controls are hidden. Otherwise the shared AudioPlayer is
        // pointed at this item and its controls are wired.
        if (TextUtils.isEmpty(item.audioPath)) {
            binding.cgAudio.hide(true)
        } else {
            // 音频
            initAudioPlayer(binding, item.audioPath ?: "")
            // 事件
            setDelayClick(binding)
            binding.cgAudio.show()
        }

        if (TextUtils.isEmpty(item.teacherComment)) {
            binding.tvDianpin.hide(true)
        } else {
            // The comment text is posted to the view and applied 500 ms after binding.
            binding.tvDianpin.postDelayed({ binding.tvDianpin.text = item.teacherComment }, 500)
        }

        return binding
    }

    private fun setDelayClick(binding: ProviderTeacherCommentPlayBinding): ProviderTeacherCommentPlayBinding {
        // Each click builds a new handler from the corresponding on…Click function before invoking
        // it with the clicked view.
        binding.ivPlayMidi.setOnDelayClickListener { onPlayMidiClick().invoke(it) }
        binding.ivPlayBefore.setOnDelayClickListener { onPlayBeforeClick().invoke(it) }
        binding.ivPlayNext.setOnDelayClickListener { onPlayNextClick().invoke(it) }
        binding.sbPlay.setOnSeekBarChangeListener(SeekBarListener(binding))
        return binding
    }

    private fun initAudioPlayer(binding: ProviderTeacherCommentPlayBinding, audioPath: String) {
        if (context is LifecycleOwner) {
            (context as LifecycleOwner).lifecycle.addObserver(AudioPlayer)
        }
        // As in record mode, this replaces the listener of any previously bound row, so only the
        // latest bound row receives playback updates.
        AudioPlayer.onAudioPlayHelperListener = AudioPlayListener(binding)
        AudioPlayer.audioPath = audioPath
    }


    companion object {
        /**
         * Values stored in mode; any other value renders nothing in convert.
         */
        const val RECORD_MODE = 1  //录制的模式
        const val PLAY_MODE = 2    // 播放模式
    }
}
