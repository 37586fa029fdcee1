/*
 * Runs the guidance shown inside the AI practice room: a saved 20‑minute countdown that ends in a
 * dialog offering to switch to the sheet music, and a floating bubble that leads from one join
 * step to the next. Activity lifecycle callbacks keep mContext on the front activity and handle
 * teardown, while EventBus GuideEvents either show the bubble or set and clear a practice lock.
 * Each countdown tick saves the seconds left in Hawk, so a later start for the same course and
 * music picks up where it stopped. When the count reaches zero, the dialog is shown at once unless
 * practice is running; otherwise it waits until a pause event. Both registrations happen in init
 * and are removed only when an AIJoinPracticePianoActivity is destroyed.
 */
package com.melveren.pianoclass_student.activity.aiPractice.helper

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.example.commonlib.DefaultActivityLifecycleCallback
import com.example.commonlib.setOnDelayClickListener
import com.example.commonlib.base.BaseApplication
import com.example.commonlib.utils.ScreenUtils
import com.example.commonlib.view.DialogButton
import com.example.commonlib.view.DialogMaker
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.lzf.easyfloat.interfaces.OnFloatAnimator
import com.orhanobut.hawk.Hawk
import com.melveren.pianoclass_student.R
import com.melveren.pianoclass_student.activity.aiPractice.AIJoinActivity
import com.melveren.pianoclass_student.activity.aiPractice.AIJoinPracticePianoActivity
import com.melveren.pianoclass_student.activity.aiPractice.AIJoinStep1Activity
import com.melveren.pianoclass_student.activity.aiPractice.AIJoinStep2Activity
import com.melveren.pianoclass_student.activity.aiPractice.AIJoinStep3Activity
import com.melveren.pianoclass_student.activity.aiPractice.event.AiRoomMsgTip
import com.melveren.pianoclass_student.base.MyApplication

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import ysgq.yuehyf.com.communication.GlobleStaticString

/**
 * AI房间内的引导相关
 */
class AiRoomGuideHelper(private var mContext: Context) : DefaultActivityLifecycleCallback,
    LifecycleEventObserver {

    /**
     * Handle of the running countdown, kept apart from the composite so that destroying a step
     * activity can stop just this subscription.
     */
    private var mSwitchDisposable: Disposable? = null

    /**
     * Main‑looper handler used to post a held‑back switch dialog; removeCallBack drops anything
     * still queued on it.
     */
    private val mHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Default countdown length in seconds: 20 minutes gives 1200.
     */
    private val SHEET_MUSIC_SWITCH_THRESHOLD = TimeUnit.MINUTES.toSeconds(20)

    /**
     * Holds the countdown subscription; it is cleared on each new start and on ON_DESTROY.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * True between a TYPE_START and a TYPE_PAUSE event from step 2 or step 3; while it is set, the
     * finished countdown does not show its dialog.
     */
    private val mPracticeLock = AtomicBoolean(false)

    /**
     * The switch dialog held back while practice runs, shown by the next type 2 event.
     */
    private var mPendingSwitchGuide: (() -> Unit)? = null

    /**
     * The instance stays registered with the application and EventBus until onActivityDestroyed
     * sees an AIJoinPracticePianoActivity.
     */
    init {
        MyApplication.getContext()?.registerActivityLifecycleCallbacks(this)
        //注册eventbus 接收GuideEvent
        EventBus.getDefault().register(this)
    }

    fun startSheetMusicSwitchGuide(musicId: String?) {
        if (compositeDisposable?.isDisposed == true) compositeDisposable.dispose()
        // clear() disposes any countdown already in the composite, so restarting never leaves two
        // timers writing the same Hawk entry.
        compositeDisposable.clear()
        // Resumes only when course, music and a positive remainder all match. For example, a
        // stored 300 for the same course and music gives take(300), so the dialog comes after 300
        // s; a stored 0 or a different music restarts at 1200. A null musicId never matches,
        // because it was saved as "".
        val data: SwitchGuideEntity? = Hawk.get("SwitchSheetGuide")
        val remainingTime =
            if (data != null && data.courseId == AIJoinActivity.mCourseId && data.musicId == musicId && data.remainingTime > 0) {
                data.remainingTime
            } else {
                SHEET_MUSIC_SWITCH_THRESHOLD
            }
        // interval emits 0, 1, 2… one second apart and take() stops after remainingTime ticks.
        // With 1200 s, tick it=0 stores 1199 and tick it=1199 (at 1200 s), the last one, stores 0
        // and shows the dialog.
        mSwitchDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .take(remainingTime)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Saving on every tick means the countdown survives the activity or process
                    // ending between ticks, losing at most one second.
                    Hawk.put(
                        "SwitchSheetGuide",
                        SwitchGuideEntity(
                            AIJoinActivity.mCourseId,
                            musicId ?: "",
                            remainingTime - 1 - it
                        )
                    )
                    // True only on the last emitted tick. The stored 0 that goes with it makes the
                    // next start fall back to the full 1200 s.
                    if (remainingTime - 1 - it <= 0) {
                        // While practice is running (type 1), the dialog is held back until a
                        // type 2 event clears the flag and shows it.
                        mPendingSwitchGuide = {
                            mPendingSwitchGuide = null
                            DialogMaker(mContext)
                                .createNormalDialog(GlobleStaticString.practice_long_time, { _, view ->
                                    val padding = mContext.resources.getDimension(R.dimen.size43).toInt()
                                    // The message TextView is restyled in place: size18 text in
                                    // pixels, size43 padding on the sides and size23 padding above
                                    // and below.
                                    val verticalPadding = mContext.resources.getDimension(R.dimen.size23).toInt()
                                    (view as TextView).setTextSize(TypedValue.COMPLEX_UNIT_PX, BaseApplication.mApplication.resources.getDimensionPixelSize(R.dimen.size18).toFloat())
                                    view.setPadding(padding, verticalPadding, padding, verticalPadding)
                                })
                                .dialog {
                                    // Back and outside taps are disabled, so the switch button is
                                    // the only way to close the dialog, and it also starts
                                    // AIJoinPracticePianoActivity with the SwitchSheetGuide extra.
                                    it.backPressedDismiss = false
                                    it.setCanceledOnTouchOutside(false)
                                }
                                .addButton(
                                    buttons = arrayOf(
                                        DialogButton(
                                            text = GlobleStaticString.switch_qupu,
                                            textSize = BaseApplication.mApplication.resources.getDimensionPixelSize(
                                                R.dimen.size16
                                            ).toFloat(),
                                            textColor = R.color.orange_f7
                                        )
                                    ), onClick = { dm: DialogMaker, _: Int ->
                                        val intent = Intent(mContext, AIJoinPracticePianoActivity::class.java)
                                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                        intent.putExtra("SwitchSheetGuide", true)
                                        mContext.startActivity(intent)
                                        dm.dismiss()
                                    })
                                .show()
                            EventBus.getDefault().post(AiRoomMsgTip.newInstance(AiRoomMsgTip.SWITCH_SHEET_MUSIC_GUIDE))
                        }
                        // The pending lambda sets itself to null before it builds the dialog, so
                        // the dialog and its SWITCH_SHEET_MUSIC_GUIDE tip appear once, whether
                        // they run here or from a later pause event.
                        if (!mPracticeLock.get()) mPendingSwitchGuide?.invoke()
                    }
                },
                {}
            ).also {
                // Adding the subscription to the composite lets ON_DESTROY and the next start stop
                // it.
                compositeDisposable.add(it)
            }
    }

    /**
     * Only ON_DESTROY of an observed owner matters here: clearing the composite stops the
     * countdown, while the saved remainder stays in Hawk for a later resume.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                if (compositeDisposable?.isDisposed == true) {
                    compositeDisposable.dispose()
                }
                compositeDisposable.clear()
            }
            else -> {}
        }
    }

    /**
     * mContext follows the most recently created or resumed activity, so dialogs and bubbles
     * attach to the one in front, also after returning to an earlier one.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        mContext = activity
    }

    override fun onActivityResumed(activity: Activity) {
        mContext = activity
    }

    /**
     * Runs on the thread that posted the event, since no thread mode is given. Step 1 only shows
     * the bubble, step 2 shows the bubble and updates the practice lock, and step 3 only updates
     * the lock.
     */
    @Subscribe
    fun onAiPracticeStartOrStopEvent(event: GuideEvent) {
        Log.e("ljx", "GuideEvent:$event")
        if (event.from == GuideEvent.FROM_STEP1) {
            showGuideBubbleView(event)
        } else if (event.from == GuideEvent.FROM_STEP2) {
            showGuideBubbleView(event)
            handlerPracticeStartOrStop(event.type)
        } else if (event.from == GuideEvent.FROM_STEP3) {
            handlerPracticeStartOrStop(event.type)
        }
    }

    /**
     * Only TYPE_GO_MODULE events produce a bubble; every other type returns here.
     */
    private fun showGuideBubbleView(event: GuideEvent) {
        if (event.type != GuideEvent.TYPE_GO_MODULE) return

        // The front activity decides the label, the guide step number and an intent factory. Step
        // 1 leads to step 2 with step 1's extras copied, and step 2 leads to step 3 the same way.
        // Any other activity gets an empty label, step 0 and no intent. The intent is built only
        // when the bubble is tapped.
        val (nextStep, guidStep, intent) = when (mContext) {
            is AIJoinStep1Activity -> {
                Triple(GlobleStaticString.go_step2, 1) {
                    val intent = (mContext as AIJoinStep1Activity).intent
                    Intent(mContext, AIJoinStep2Activity::class.java).apply {
                        putExtras(intent)
                    }
                }
            }
            is AIJoinStep2Activity -> {
                Triple(GlobleStaticString.go_step3, 2) {
                    val intent = (mContext as AIJoinStep2Activity).intent
                    Intent(mContext, AIJoinStep3Activity::class.java).apply {
                        putExtras(intent)
                    }
                }
            }
            else -> {
                Triple("", 0, null)
            }
        }

        // A plain TextView serves as the bubble, styled with the guide background, white size16
        // text and size12/size9 padding.
        val view: TextView = TextView(mContext).apply {
            text = nextStep
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                mContext.resources.getDimensionPixelOffset(R.dimen.size16).toFloat()
            )
            setBackgroundResource(R.drawable.shape_guide_bubble)
            val padding = context.resources.getDimensionPixelSize(R.dimen.size12)
            val vPadding = context.resources.getDimensionPixelSize(R.dimen.size9)
            setPadding(padding, vPadding, padding, vPadding)
            setTextColor(ContextCompat.getColor(context, R.color.white))
            setOnDelayClickListener {
                // The bubble is dismissed before leaving, and the current step is finished so it
                // does not stay on the back stack. Off the steps there is no next step to go to.
                EasyFloat.dismiss("guideBubbleView", true)
                mContext.startActivity(intent?.invoke() ?: return@setOnDelayClickListener)
                ((mContext as? Activity))?.finish()
            }
        }
        // Floats under the tag guideBubbleView on the current activity only, at the bottom end,
        // lifted above the navigation bar by a negative y offset equal to that bar's height.
        EasyFloat.with(mContext)
            .setLayout(view)
            .setTag("guideBubbleView")
            .setSidePattern(SidePattern.BOTTOM)
            .setShowPattern(ShowPattern.CURRENT_ACTIVITY)
            .setAnimator(object : OnFloatAnimator {
                override fun enterAnim(
                    view: View,
                    params: WindowManager.LayoutParams,
                    windowManager: WindowManager,
                    sidePattern: SidePattern
                ): Animator {
                    // Fade‑in: alpha goes from 0 to 1 and the window layout is updated every
                    // frame. If an update throws, the animator cancels itself rather than letting
                    // the exception escape.
                    val animator = ValueAnimator.ofFloat(0f, 1f).apply {
                        addUpdateListener {
                            try {
                                view.alpha = it.animatedValue as Float
                                windowManager.updateViewLayout(view, params)
                            } catch (e: Exception) {
                                cancel()
                            }
                        }
                    }
                    return animator
                }

                override fun exitAnim(
                    view: View,
                    params: WindowManager.LayoutParams,
                    windowManager: WindowManager,
                    sidePattern: SidePattern
                ): Animator {
                    // Fade‑out mirrors the fade‑in, going from 1 to 0 with the same cancel on
                    // error.
                    val animator = ValueAnimator.ofFloat(1f, 0f).apply {
                        addUpdateListener {
                            try {
                                view.alpha = it.animatedValue as Float
                                windowManager.updateViewLayout(view, params)
                            } catch (e: Exception) {
                                cancel()
                            }
                        }
                    }
                    return animator
                }

            })
            .setGravity(Gravity.BOTTOM or Gravity.END, 0, -(ScreenUtils.getNavigationBarHeight(mContext)))
            .registerCallback {
                // Once the float is created, it dismisses itself after 10 * 1000 = 10000 ms, even
                // if it is never tapped.
                createResult { isCreate, msg, view ->
                    view?.postDelayed({
                        EasyFloat.dismiss("guideBubbleView")
                    }, 10 * 1000)
                }
            }
            .show()
        // Tells listeners which step bubble was shown: 1, 2, or 0 when the front activity is not a
        // step.
        EventBus.getDefault().post(AiRoomMsgTip.newInstance(AiRoomMsgTip.STEP_GUIDE, guidStep))
    }

    /**
     * Other event types leave the lock and any pending dialog unchanged.
     */
    private fun handlerPracticeStartOrStop(type: Int) {
        when (type) {
            GuideEvent.TYPE_START -> {
                // Setting the lock does not stop the countdown; it only keeps a finished countdown
                // from showing its dialog right away.
                mPracticeLock.set(true)
            }
            // The flag is cleared before a held-back dialog is shown on the main thread.
            GuideEvent.TYPE_PAUSE -> {
                mPracticeLock.set(false)
                mPendingSwitchGuide?.let { mHandler.post(it) }
            }
        }
    }

    /**
     * Leaving the practice piano activity ends all listening. Destroying any step activity
     * disposes the countdown and removes it from the composite, but the seconds saved in Hawk
     * remain.
     */
    override fun onActivityDestroyed(activity: Activity) {
        super.onActivityDestroyed(activity)
        when (activity) {
            is AIJoinPracticePianoActivity -> {
                EventBus.getDefault().unregister(this)
                MyApplication.getContext()?.unregisterActivityLifecycleCallbacks(this)
            }
            is AIJoinStep1Activity, is AIJoinStep2Activity, is AIJoinStep3Activity -> {
                mSwitchDisposable?.let {
                    it.dispose()
                    compositeDisposable.remove(it)
                }
            }
            else -> {}
        }
    }

    /**
     * Saved in Hawk under SwitchSheetGuide; remainingTime is in seconds, and musicId is "" when
     * none was given.
     */
    data class SwitchGuideEntity(var courseId: String, var musicId: String, var remainingTime: Long)


    /**
     * Removes a queued switch dialog that has not run yet, but mPendingSwitchGuide stays set, so a
     * later pause event can still show it.
     */
    fun removeCallBack() {
        mHandler.removeCallbacksAndMessages(null)
    }

    companion object {
        const val ENABLE_SWITCH_SHEET_MUSIC_GUIDE = true // 是否显示切换到乐谱的引导
    }
}
