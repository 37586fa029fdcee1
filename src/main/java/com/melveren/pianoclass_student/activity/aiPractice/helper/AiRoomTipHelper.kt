/*
 * Watches taps on a toolbar's child views and posts one AiRoomMsgTip click-analysis message when
 * taps pile up within a short window and no MIDI status has blocked it. EventBus registration
 * follows the owner's lifecycle. The touch listeners and onMidiEvent share the click counter, the
 * window start and the two flags.
 */
package com.melveren.pianoclass_student.activity.aiPractice.helper

import android.os.SystemClock
import android.util.Log
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.melveren.pianoclass_student.activity.aiPractice.event.AiRoomMsgTip
import com.melveren.pianoclass_student.activity.aiPractice.event.MidiStopEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class AiRoomTipHelper(val scenesType: Int,lifecycleOwner: LifecycleOwner):Any() {

    private val MAX_CLICK_THRESHOLD = 10
    /**
     * This is in whole seconds, because elapsed milliseconds are integer-divided by 1000, so 29.9
     * s still counts as inside the window.
     */
    private val MAX_TIME_THRESHOLD = 30
    private var clickCount = 0
    private var lastClickTime = 0L
    private var hasSend = false
    private var hasMidi = false

    init {
        // An observer added late is still brought up to the owner's current state, so registration
        // happens even if the owner is already created.
        lifecycleOwner.lifecycle.addObserver(object :LifecycleEventObserver{
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if(event == Lifecycle.Event.ON_CREATE){
                    Log.d("ljx","ON_CREATE")
                    EventBus.getDefault().register(this@AiRoomTipHelper)
                }else if(event == Lifecycle.Event.ON_DESTROY){
                    Log.d("ljx","ON_DESTROY")
                    EventBus.getDefault().unregister(this@AiRoomTipHelper)
                }
            }
        })
    }
    fun toolClickAnalysis(viewGroup: ViewGroup){
        viewGroup.children.forEach {
            it.setOnTouchListener { _, event ->
                if(event?.action ==MotionEvent.ACTION_DOWN){
                    if(clickCount == 0){
                        lastClickTime = SystemClock.elapsedRealtime()
                    }else if(clickCount >= MAX_CLICK_THRESHOLD && (SystemClock.elapsedRealtime() - lastClickTime) /1000 < MAX_TIME_THRESHOLD && !hasMidi && !hasSend){
                        hasSend = true
                        lastClickTime = SystemClock.elapsedRealtime()

                      //发送消息
                        EventBus.getDefault().post(AiRoomMsgTip.newInstance(AiRoomMsgTip.CLICK_ANALYSIS,scenesType))
                    }else if(hasSend){
                        //已经触发发消息了，又点击，就重新开始一下
                        hasSend = false
                        // Counting restarts, with this tap as the first of a new window.
                        clickCount = 0
                        lastClickTime = SystemClock.elapsedRealtime()
                    }else if((SystemClock.elapsedRealtime() - lastClickTime) /1000 >= MAX_TIME_THRESHOLD){
                        // The window has run out, so this tap starts a fresh window.
                        clickCount = 0
                        lastClickTime = SystemClock.elapsedRealtime()
                    }
                    clickCount += 1
                }
                // Returning false leaves the event unconsumed, so the child's own click handling
                // still runs.
                false
            }
        }
    }

    /**
     * Because the subscription is sticky, the last posted MidiStopEvent is delivered as soon as
     * the helper registers. Statuses 1 and 3 block the tip and clear the count, and any other
     * status unblocks it.
     */
    @Subscribe(priority = 1,sticky = true)
    fun onMidiEvent(event: MidiStopEvent){
        when(event.status){
            1, 3 ->{
                hasMidi = true
                clickCount = 0
            }
            else ->{
                hasMidi = false
            }
        }
    }

}
