package com.melveren.pianoclass_student.activity.practice

import android.content.IntentFilter
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.example.commonlib.base.BaseApplication
import com.example.commonlib.str
import com.example.commonlib.utils.PopUtils
import com.example.commonlib.utils.PracticeUtil
import com.example.commonlib.utils.TanchangandTanzouUseTimeCountUtils
import com.melveren.pianoclass_student.R
import com.melveren.pianoclass_student.activity.dialog.BleConnectDialogActivity
import com.melveren.pianoclass_student.base.BaseDataBindingActivity
import com.melveren.pianoclass_student.callback.RTCMidiSendCallBack
import com.melveren.pianoclass_student.databinding.ActivityPracticePlaySingBinding
import com.melveren.pianoclass_student.utils.ToastUtils
import com.melveren.pianoclass_student.utils.UmengUtils
import download.DownloadHelper
import fr.dorvelix.android.drawcommand.GmnUtils
import dramebex.EleCallback
import dramebex.Interface.GuidoLoadStatu
import dramebex.Interface.OnDecompositionExerciseListener1
import dramebex.Interface.OnJiepaiCallbackListener
import dramebex.Interface.OnJiepaiFinishCallbackListener
import dramebex.Interface.OnJiepaiProgressCallbackListener
import dramebex.Interface.onScorllListener
import ysgq.yuehyf.com.communication.bean.SingMusicFile
import ysgq.yuehyf.com.communication.utils.FileUtils
import ysgq.yuehyf.com.communication.utils.GlobalUtils

open class SVGPlayActivity : BaseDataBindingActivity<ActivityPracticePlaySingBinding>(),
    RTCMidiSendCallBack, TanchangandTanzouUseTimeCountUtils.CallBack, onScorllListener, OnDecompositionExerciseListener1, GuidoLoadStatu,
    EleCallback, OnJiepaiFinishCallbackListener, OnJiepaiProgressCallbackListener,
    OnJiepaiCallbackListener {

    var needyubeipai = false

    protected fun onClick()
    {

        tvSpeed.setOnClickListener { showSpeed() }

        tvZhuchan.setOnClickListener {
            if (checkConnected()) {
                return@setOnClickListener
            }
            // The tag is the on/off state: non-null means accompaniment is on.
            if (it.tag != null) {
              closeZhuchan()
            } else {
                if (isListening) {
                    ToastUtils.showToast(this, str(R.string.stop_shiting))
                } else {

                    // Accompaniment can only start on staff 0; other staffs get a toast.
                    if (currentStaff == 0) {
                        it.tag = "1"
                        // Counters restart from zero so initZhuSing begins at the top.
                        code = 0
                        codeDelay = 0
                        tvZhuchan.setCompoundDrawables(null, drawable4, null, null);
                        tvZhuchan.setTextColor(BaseApplication.mApplication.let { it1 ->
                            ContextCompat.getColor(
                                it1,
                                R.color.orange
                            )
                        })

                        initZhuSing()
                    } else {

                        ToastUtils.showToast(this, str(R.string.plz_use_staff0))
                        return@setOnClickListener
                    }

                }
            }
        }

        binding.tvYanyin.setOnClickListener {
            if (it.tag != null) {
                it.tag = null
                binding.tvYanyin.setCompoundDrawables(null, drawable8, null, null);
                binding.tvYanyin.setTextColor(BaseApplication.mApplication.let { it1 ->
                    ContextCompat.getColor(
                        it1,
                        R.color.gray_3b
                    )
                })
                // 发送控制器 64（延音踏板）抬起
                Thread {
                    // The bytes are a MIDI control change on channel 1 for controller 0x40 with
                    // value 0; the trailing zero bytes pad the packet to seven bytes. It runs off
                    // the main thread, and turning the pedal on sends nothing, only restyles the
                    // button.
                    myPianoService!!.sendDatatoPiano(
                        byteArrayOf(
                            (0xB0).toByte(),
                            (0x40).toByte(),
                            (0x00).toByte(),
                            (0x00).toByte(),
                            (0x00).toByte(),
                            (0x00).toByte(),
                            (0x00).toByte()
                        )
                    )
                }.start()

            } else {
                it.tag = "1"
                binding.tvYanyin.setCompoundDrawables(null, drawable7, null, null);
                binding.tvYanyin.setTextColor(BaseApplication.mApplication.let { it1 ->
                    ContextCompat.getColor(
                        it1,
                        R.color.orange
                    )
                })
            }
        }


        binding.tvMode.setOnClickListener {
            if (isListening) {
                ToastUtils.showToast(this, str(R.string.shiting_nochangmode))
            } else {
                // User time is stopped and restarted around the mode switch so the time is split
                // between the two modes.
                stopCountUserTime()
                if (it.tag != null) {
                    modeUnChecked(false)
                } else {
                    modeChecked(false)
                }
                startCountUserTime()
            }
        }

        tvConnect.setOnClickListener {
            UmengUtils.toClick(mContext, "练习曲谱", "连接钢琴")
            if (!checkConnected()) {
                openActivity(BleConnectDialogActivity::class.java)
            }
        }
        binding.replay.setOnClickListener {
            listenPiano1()
        }
        binding.finish.setOnClickListener {
            singFinish()
        }
        binding.btnSkip.setOnClickListener {
            // The stop bytes go only to these piano types.
            if (GlobalUtils.isDengTiao || GlobalUtils.isAIPiano || GlobalUtils.isA1DengTiao) {
                myPianoService?.getMyNetMidiDevice()?.sendBytes(stop)
            }

            if (isGenDeng) {
                keys.forEach {
                    // In follow mode, skip sends a note-on at velocity 30 for every key in keys,
                    // padded to eight bytes, instead of moving to the next index.
                    val midi = byteArrayOf(
                        (0x90).toByte(),
                        it.toByte(),
                        (30).toByte(),
                        (0x00).toByte(),
                        (0x00).toByte(),
                        (0x00).toByte(),
                        (0x00).toByte(),
                        (0x00).toByte()
                    )
                    SendAMidi(midi)
                }
            } else {
                // Advancing past the last element makes getStaffVoiceRect return index -1, which
                // wraps back to element 0 of the staff and clears the drawn state.
                currentIndex = currentIndex + 1

                staffVoiceRect = PracticeUtil.getStaffVoiceRect(currentIndex, currentStaff)
                if (staffVoiceRect?.index == -1) {
                    currentIndex = 0
                    dianziqupuHelper?.clear()
                    staffVoiceRect = GmnUtils.getInstance().svgStaffRect(currentStaff, 0)
                }
                // Throws if the rect has no beatCount or singDivideBean is not loaded yet.
                currentPhraseIndex = PracticeUtil.getPhraseStartIndex(staffVoiceRect?.beatCount!!, singDivideBean!!)
                genDeng()
                dianziqupuHelper?.clearProgress()
                // The last rect is updated before progress is redrawn, so the skipped position
                // becomes the new reference.
                staffVoiceRectLast = staffVoiceRect
                dianziqupuHelper?.updataProgress(staffVoiceRect, 0)
            }
            skipDisMiss()


        }

        tvPractice.setOnClickListener {
            if (isListening) {
                ToastUtils.showToast(this, getString(R.string.piano_playing_wait))
            } else {
                showHandPop()
            }
        }

        tvListenPiano.setOnClickListener {
            listenPiano()
        }



        binding.ivBack.setOnClickListener {
            statistics("工具栏","返回")
            finish()
        }

        binding.tvSelect.setOnClickListener {
            statistics("工具栏","切换手")
            if (isListening) {
                ToastUtils.showToast(this, getString(R.string.piano_playing_wait))
            } else {

                initPopList()
            }
        }

        tvReplay.setOnClickListener {
            statistics("工具栏","重来")
            if (isListening) {
                ToastUtils.showToast(this, getString(R.string.piano_playing_wait))
            } else {
                // Replay restarts from phrase 0, through initZhuSing when accompaniment is on,
                // otherwise at element 0 of the current staff.
                needUpdataTime = true
                currentPhraseIndex = 0
                code = 0
                codeDelay = 0
                if (isRenSing) {
                    initZhuSing()
                } else {
                    isStart = true
                    dianziqupuHelper?.clear()
                    dianziqupuHelper?.updateProgressToStart(0)
                    startAtYueju(0, currentStaff)
                }

            }
        }


        binding.tvSing.setOnClickListener {
            if (checkConnected()) {
                return@setOnClickListener
            }
            singMusicBean?.run {
                initSing(this)
            }
        }

        binding.webView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
                    scrolling = true
                } else if (event.action == MotionEvent.ACTION_UP) {
                    // scrolling stays true for 2000 ms after the finger lifts, so auto-scroll does
                    // not fight a manual fling.
                    binding.webView.postDelayed({
                        scrolling = false
                    }, 2000L)
                }
                v.performClick()
                // Returning false leaves the touch for the WebView to scroll.
                return false
            }

        })


        tvVolume.setOnClickListener {
            volumeToolImp!!.stepSettingVolume()
            // The button is disabled for 1500 ms so repeated taps cannot queue volume steps; it is
            // re-enabled only if the activity is still alive, but the prepare flag is reset either
            // way.
            tvVolume.isClickable = false
            tvVolume.postDelayed({
                if (!isFinishing) {
                    tvVolume.isClickable = true
                }
                application.getService().setPrepareFinished(false)
            }, 1500)

        }
    }

    /**
     * Turns accompaniment off: the tag is cleared, speed and code views hidden, follow listening
     * stopped, and playback restarted at the start of the staff.
     */
    fun closeZhuchan() {
        tvZhuchan.tag = null
        isStart = true

        tvSpeed.visibility = View.GONE
        tvZhuchan.setCompoundDrawables(null, drawable3, null, null);
        tvZhuchan.setTextColor(BaseApplication.mApplication.let { it1 ->
            ContextCompat.getColor(
                it1,
                R.color.gray_3b
            )
        })
        binding.tvCode.visibility = View.GONE
        binding.tvCode1.visibility = View.GONE
        stoplistenPianoGenDeng()
        // Cleared before startAtYueju so the restart runs in the non-accompaniment mode.
        isRenSing = false
        startAtYueju(0, currentStaff)
    }


    private fun skipDisMiss() {
        // Does nothing unless the skip button is showing; then it resets the error count and hides
        // it.
        if (skipFlag) {
            skipFlag = false
            errorPlayTimes = 0
            binding.btnSkip.visibility = View.GONE
            isFirstError = false
        }
    }

    open fun initSing(singMusicBean: SingMusicFile) {
        skipDisMiss()
        var instance = DownloadHelper.getInstance()
        // The extension is the substring from the last "." of the audio path, e.g. "a/b.mp3" gives
        // ".mp3"; a null path throws here.
        mp3File = FileUtils.getMp3File(
            this, musicId,
            singMusicBean.audioFilePath?.substring(singMusicBean.audioFilePath?.lastIndexOf(".")!!)
        )
        stopListenPiano()
        // Only an existing, non-empty file is played at once; otherwise it is downloaded and the
        // receiver listens for an action named after musicId.
        if (mp3File?.exists()!! && mp3File!!.length() > 0) {
            isRegister = false
            binding.rlToolbar.visibility = View.GONE
            binding.tvSing.visibility = View.GONE
            binding.changpubg.visibility = View.GONE
            binding.llSing.visibility = View.VISIBLE
            isSing = true
            prepare()
            listenPiano1()
        } else {
            // Records that the receiver was registered in this branch.
            isRegister = true
            instance.addTask(
                singMusicBean.audioFilePath,
                mp3File!!,
                musicId,
                "Referer&&https://prodapi.example"
            )
            instance.submit(this)
            val intentFilter = IntentFilter()
            intentFilter.addAction(musicId)
            registerReceiver(receiver, intentFilter)
        }
    }

    private fun showSpeed() {

        val popView = View.inflate(this, R.layout.view_pop_sudu, null)
        val popUtils = PopUtils.Builder().build(this).setContentView(popView)
        val seekBar = popView.findViewById<SeekBar>(R.id.seekBar)
        val tvSpeed1 = popView.findViewById<TextView>(R.id.tv_speed)
        tvSpeed1.text = getString(R.string.speed) + "(" + speed + ")"
        seekBar.progress = speedLv
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                // Speed is the score speed (90 if unknown) minus the slider value, e.g. 90 - 20 =
                // 70; a higher slider value means slower.
                speed = (playBean?.speed ?: 90) - progress
                speedLv = progress
                tvSpeed1.text = getString(R.string.speed) + "(" + speed + ")"
                tvSpeed.text = getString(R.string.speed) + "(" + speed + ")"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })
        popView.findViewById<TextView>(R.id.tv_submit).setOnClickListener {
            initZhuSing()
            popUtils.dismiss()
        }
        popView.findViewById<TextView>(R.id.tv_speed_chu).setOnClickListener {
            speed = playBean?.speed ?: 90
            speedLv = 0
            seekBar.progress = 0
            tvSpeed1.text = getString(R.string.speed) + "(" + speed + ")"
            tvSpeed.text = getString(R.string.speed) + "(" + speed + ")"
            initZhuSing()
            popUtils.dismiss()
        }
        popView.findViewById<TextView>(R.id.tv_speed_zhong).setOnClickListener {
            // Same rule as the slider: base minus 20, and minus 40 below, stored in speedLv so the
            // slider reopens there.
            speed = (playBean?.speed ?: 90) - 20
            speedLv = 20
            tvSpeed.text = getString(R.string.speed) + "(" + speed + ")"
            initZhuSing()
            popUtils.dismiss()
        }
        popView.findViewById<TextView>(R.id.tv_speed_man).setOnClickListener {
            speed = (playBean?.speed ?: 90) - 40
            speedLv = 40
            tvSpeed.text = getString(R.string.speed) + "(" + speed + ")"
            initZhuSing()
            popUtils.dismiss()
        }

        val width = (WindowManager.LayoutParams.MATCH_PARENT)
        popUtils.popupView(rlContent, width, LinearLayout.LayoutParams.WRAP_CONTENT)
    }

    companion object {
        var changeSudu = 0
    }

}
