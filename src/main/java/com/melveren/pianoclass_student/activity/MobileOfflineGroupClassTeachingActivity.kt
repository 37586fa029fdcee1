/*
 * Adds playback, piano volume and connection-status handling on top of the shared offline group
 * class teaching screen. onCreate builds an OfflineGroupPlaySucaiHelp1 around the midi and mp3
 * views; later callbacks (resume, event bus, tool enable changes, load callbacks, destroy) all go
 * through it, so it must exist before any of them runs. Play requests first check the GlobalUtils
 * isConnetBle and isConnetWifi flags. With neither set, the user is sent to
 * "/app/BleConnectDialogActivity" instead of playing. A "CONNECTED_CHANGE" string on the event bus
 * refreshes the status views, and a disconnect also stops playback.
 */
package com.melveren.pianoclass_student.activity

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.updateLayoutParams
import com.example.commonlib.DefaultActivityLifecycleCallback
import com.example.commonlib.base.BaseApplication
import com.example.commonlib.base.BusEvent
import com.example.commonlib.hide
import com.example.commonlib.router.jump
import com.example.commonlib.setOnDelayClickListener
import com.example.commonlib.show
import com.example.commonlib.view.DialogButton
import com.example.commonlib.view.DialogMaker
import com.melveren.feature_offline_group_course.ImageScaleActivity
import com.melveren.feature_offline_group_course.OfflineGroupClassTeachingActivity
import com.melveren.feature_offline_group_course.http.GsonCourseWareInfo
import com.melveren.pianoclass_student.R
import com.melveren.pianoclass_student.base.MyApplication
import com.melveren.pianoclass_student.utils.MaterialVolumeToolImp
import com.melveren.pianoclass_student.utils.OfflineGroupPlaySucaiHelp1
import com.melveren.pianoclass_student.utils.PermissionChecker
import com.melveren.pianoclass_student.utils.PkgUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean
import ysgq.yuehyf.com.communication.utils.GlobalUtils

class MobileOfflineGroupClassTeachingActivity : OfflineGroupClassTeachingActivity(),
    DefaultActivityLifecycleCallback {

    /**
     * Set in onCreate; as a lateinit, any use before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mSucaiHelper: OfflineGroupPlaySucaiHelp1

    /**
     * Assigned by initMaterialVolumeTool; the volume click uses a safe call, so a null value just
     * skips the volume step.
     */
    private var materialVolumeToolImp: MaterialVolumeToolImp? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mSucaiHelper = OfflineGroupPlaySucaiHelp1(MyApplication.getContext(), this, binding.viewMidi.root)
        mSucaiHelper.setMp3View(binding.viewMp3.root)
        mSucaiHelper.setTvJiepai(binding.rbZhutanTool, binding.rbBanzouTool)
        mSucaiHelper.setTvCode(binding.tvCode, binding.tvCode1)
        (application as MyApplication).service?.setMidiSendCallBack(mSucaiHelper)
        initMaterialVolumeTool()
        clicks()
        // From here on, every activity created in the app reaches onActivityCreated below;
        // onDestroy removes the registration.
        application.registerActivityLifecycleCallbacks(this)
        iPadCompact()
    }

    /**
     * Pads get vertical padding of size8 on the tool group and, when the group sits in a
     * FrameLayout, move it to end and vertical center. Phones instead cap material names and give
     * each tool child a size2 top margin. The as? casts leave other layout param types unchanged.
     */
    private fun iPadCompact() {
        if (PkgUtil.isPad(this)) {
            binding.rgTools.setPadding(
                0,
                BaseApplication.mApplication.resources.getDimensionPixelSize(R.dimen.size8),
                0,
                BaseApplication.mApplication.resources.getDimensionPixelSize(R.dimen.size8)
            )
            binding.rgTools.updateLayoutParams<ViewGroup.LayoutParams> {
                (this as? FrameLayout.LayoutParams)?.let {
                    it.topMargin = 0
                    it.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                }
            }
        } else {
            // TextView applies filters on setText as well, so a name of 8 characters shows only
            // its first 5.
            binding.viewAv.tvMaterialName.filters = arrayOf(InputFilter.LengthFilter(5))
            binding.viewMidi.tvName.filters = arrayOf(InputFilter.LengthFilter(5))
            binding.viewMp3.tvName.filters = arrayOf(InputFilter.LengthFilter(5))
            binding.rgTools.children.forEach {
                it.updateLayoutParams<ViewGroup.LayoutParams> {
                    (this as? ViewGroup.MarginLayoutParams)?.topMargin =
                        BaseApplication.mApplication.resources.getDimensionPixelSize(
                            R.dimen.size2
                        )
                }
            }
        }

    }

    override fun showCloseCouserTipDialog() {
        // Button index 0 is cancel and 1 is ok; only ok ends the course, and both dismiss the
        // dialog.
        DialogMaker(this).createNormalDialog(getString(R.string.sure_finish_course))
            .addButton(
                arrayOf(DialogButton(getString(R.string.cancel)),
                DialogButton(getString(R.string.ok), 0f, R.color.orange)),
            ) { dialog, which ->
                if (which == 1) {
                    showProgressDialog(getString(R.string.wait))
                    // A missing extra sends an empty course id to endCourse.
                    val courseId = intent.getStringExtra("courseId") ?: ""
                    mCommonToolPresenter.endCourse(courseId)
                    dialog.dismiss()
                } else {
                    dialog.dismiss()
                }
            }.show()
    }

    private fun clicks() {
        binding.run {
            tvPianoVolume.setOnDelayClickListener {
                // Without any piano connection, the tap asks the presenter to connect instead of
                // changing the volume.
                if (!GlobalUtils.isConnetBle && !GlobalUtils.isConnetWifi) {
                    mCommonToolPresenter.connectPiano()
                    return@setOnDelayClickListener
                }
                materialVolumeToolImp?.stepSettingVolume()
                // Blocks repeat taps for 1500 ms. The delayed task re-enables the view unless the
                // activity is finishing, and it always resets prepareFinished on the service.
                tvPianoVolume.isClickable = false
                Handler().postDelayed(Runnable {
                    if (!isFinishing) {
                        tvPianoVolume.isClickable = true
                    }
                    (application as MyApplication).service.prepareFinished = false
                }, 1500)
            }
            ivBack.show()
            tvBack.hide(true)
            ivBack.setOnDelayClickListener { finish() }
        }

    }

    /**
     * The connection may have changed while paused, so permissions, helper playback and the status
     * view are all refreshed on each resume.
     */
    override fun onResume() {
        super.onResume()
        PermissionChecker(this).checkPermission()
        mSucaiHelper.onStart()
        refreshPianoConnectView()
    }

    //连接状态变了
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStringEvent(event: String?) {
        if ("CONNECTED_CHANGE" == event) {
            refreshPianoConnectView()
        }
    }


    //收到接拍事件时开始接拍
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BusEvent) {
        // The "jiepai" event is ignored unless the inherited dialogResurm flag is true.
        if ("jiepai" == event.msg && dialogResurm) {
            mSucaiHelper.startJiepai()
        }
    }

    /**
     * While disconnected, the volume label is reset and dimmed to half alpha. When connected, only
     * the alpha is restored, so the label keeps the text last set by the volume listener.
     */
    private fun refreshPianoConnectView() {
        binding.run {
            if (!GlobalUtils.isConnetBle && !GlobalUtils.isConnetWifi) {
                tvPianoVolume.text = getString(R.string.piano_vol)
                tvPianoVolume.alpha = 0.5f
                tvConnectPiano.text = getString(R.string.not_connected)
                val drawable = ContextCompat.getDrawable(
                    BaseApplication.mApplication,
                    R.drawable.icon_piano_disconnected
                )
                // setCompoundDrawables draws nothing without bounds, hence the intrinsic size; a
                // null drawable leaves the top slot empty.
                drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                tvConnectPiano.setCompoundDrawables(null, drawable, null, null)
            } else {
                tvConnectPiano.text = getString(R.string.connected)
                tvPianoVolume.alpha = 1f
                val drawable = ContextCompat.getDrawable(
                    BaseApplication.mApplication,
                    R.drawable.icon_piano_connected
                )
                drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                tvConnectPiano.setCompoundDrawables(null, drawable, null, null)
            }
        }
    }

    private fun initMaterialVolumeTool() {
        // Each volume change updates the icon and label and passes the volume string to the
        // service through setLiduGain.
        materialVolumeToolImp = MaterialVolumeToolImp(MaterialVolumeToolImp.BLACK).apply {
            volumeDesc = getString(R.string.piano_vol)
            volumeChangeListener = (object : MaterialVolumeToolImp.VolumeChangeListener {
                override fun onVolumeChanged(volume: String, drawable: Int, volumeDesc: String) {
                    binding.tvPianoVolume.setCompoundDrawables(
                        null,
                        ContextCompat.getDrawable(BaseApplication.mApplication, drawable)?.apply {
                            setBounds(
                                0,
                                0,
                                intrinsicWidth,
                                intrinsicHeight
                            )
                        },
                        null,
                        null
                    )
                    binding.tvPianoVolume.text = volumeDesc
                    (application as MyApplication).service.setLiduGain(volume)
                }

            })
            // Runs after volumeDesc and the listener are assigned.
            initVolumeSetting()
        }
    }

    /**
     * Copies the zhutan fields, including hand, into a MusicMp3ListBean for the helper's midi
     * path.
     */
    override fun playZhutan(zhutan: GsonCourseWareInfo.ResultDataBean.CourseWareDetailVosBean.MatterDetailVoBean.EduTextbookCourseAssistsBean) {
        if (!GlobalUtils.isConnetWifi && !GlobalUtils.isConnetBle) {
            "/app/BleConnectDialogActivity".jump()
            return
        }
        mSucaiHelper.playMidiBean(
            MusicMp3ListBean().apply {
                name = zhutan.name
                filePath = zhutan.filePath
                speed = zhutan.speed
                hand = zhutan.hand
                beat = zhutan.beat
            }
        )
    }

    /**
     * Copies the banzou fields into a MusicMp3ListBean for the helper's mp3 path; hand is not
     * copied here.
     */
    override fun playBanzou(banzou: GsonCourseWareInfo.ResultDataBean.CourseWareDetailVosBean.MatterDetailVoBean.EduTextbookCourseAccompanysBean) {
        if (!GlobalUtils.isConnetWifi && !GlobalUtils.isConnetBle) {
            "/app/BleConnectDialogActivity".jump()
            // Unchecks the play toggle the user just pressed. A path such as "song.MP3" matches
            // case-insensitively and clears the mp3 toggle; any other path, or a null one, clears
            // the midi toggle.
            if (banzou.filePath?.endsWith("mp3", true) == true) {
                binding.viewMp3.tvPlay.isChecked = false
            } else {
                binding.viewMidi.tvPlay.isChecked = false
            }
            return
        }
        mSucaiHelper.playMp3Bean(
            MusicMp3ListBean().apply {
                name = banzou.name
                filePath = banzou.filePath
                speed = banzou.speed
                beat = banzou.beat
            }
        )
    }

    /**
     * Disabling the tool pauses and stops the helper's playback; enabling only runs the base
     * behaviour.
     */
    override fun setEnableBanzouTool(enable: Boolean) {
        super.setEnableBanzouTool(enable)
        if (!enable) {
            mSucaiHelper.pause()
            mSucaiHelper.onPlayStop()
        }
    }

    /**
     * Same as the banzou tool: disabling pauses and stops playback, while enabling changes nothing
     * here.
     */
    override fun setEnableZhutanTool(enable: Boolean) {
        super.setEnableZhutanTool(enable)
        if (!enable) {
            mSucaiHelper.pause()
            mSucaiHelper.onPlayStop()
        }
    }

    /**
     * Clears the global isSettingLidu flag and releases the helper. It also drops any message
     * still queued on mHandler, including the delayed one from onConnectChanged.
     */
    override fun onDestroy() {
        super.onDestroy()
        GlobalUtils.isSettingLidu = false
        mSucaiHelper.onDestroy()
        application.unregisterActivityLifecycleCallbacks(this)
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Any other activity opening stops playback here; ImageScaleActivity is the one exception,
        // so playback continues while it is shown.
        if (activity !is ImageScaleActivity) {
            mSucaiHelper.onStop()
        }
    }

    /**
     * Bound to the main looper; used only to queue and clear message 0.
     */
    private val mHandler = object : Handler(Looper.getMainLooper()) {}

    /**
     * Uses the default thread mode, so it runs on the posting thread. It receives the same string
     * events as onStringEvent, and both run for "CONNECTED_CHANGE".
     */
    @Subscribe
    fun onConnectChanged(event: String) {
        if ("CONNECTED_CHANGE" == event && !GlobalUtils.isConnetBle && !GlobalUtils.isConnetWifi) {
            Log.e("ljx", "onConnectChanged")
            mSucaiHelper.onStop()
            mSucaiHelper.stopJiepai()
            // Removing first keeps a single pending message 0, so a burst of disconnect events
            // leaves only the last one, due 1000 ms later.
            mHandler.removeMessages(0)
            mHandler.sendEmptyMessageDelayed(0, 1000)
        }
    }

    /**
     * After the base load, the banzou tool's tag is read. Only a bean of this exact type is
     * converted and passed to initBanzou; a null or differently typed tag skips the init.
     */
    override fun onLoadBanzou(banzou: MutableList<GsonCourseWareInfo.ResultDataBean.CourseWareDetailVosBean.MatterDetailVoBean.EduTextbookCourseAccompanysBean>) {
        super.onLoadBanzou(banzou)
        (binding.rbBanzouTool.tag as? GsonCourseWareInfo.ResultDataBean.CourseWareDetailVosBean.MatterDetailVoBean.EduTextbookCourseAccompanysBean)?.let {
            mSucaiHelper.initBanzou(
                MusicMp3ListBean().apply {
                    name = it.name
                    filePath = it.filePath
                    speed = it.speed
                    beat = it.beat
                }
            )
        }
    }

    /**
     * Mirrors onLoadBanzou for the zhutan tool's tag. It also copies hand into the bean passed to
     * initZhutan.
     */
    override fun onLoadZhutan(zhutan: List<GsonCourseWareInfo.ResultDataBean.CourseWareDetailVosBean.MatterDetailVoBean.EduTextbookCourseAssistsBean>) {
        super.onLoadZhutan(zhutan)
        (binding.rbZhutanTool.tag as? GsonCourseWareInfo.ResultDataBean.CourseWareDetailVosBean.MatterDetailVoBean.EduTextbookCourseAssistsBean)?.let {
            mSucaiHelper.initZhutan(
                MusicMp3ListBean().apply {
                    name = it.name
                    filePath = it.filePath
                    speed = it.speed
                    hand = it.hand
                    beat = it.beat
                }
            )
        }
    }
}
