/*
 * Carries out the shared tool actions by routing to other screens and calling the stop-course API.
 * It registers with the default EventBus when built and must be destroyed to unregister. While
 * registered, it turns a CONNECTED_CHANGE string event into a piano connection update for the
 * view. Results come back on the main thread, and the error paths cast the view to Context for
 * toasts, so the view must be a Context.
 */
package com.melveren.feature_offline_group_course.presenter

import android.content.Context
import android.os.Bundle
import com.example.commonlib.router.jump
import com.example.commonlib.utils.ToastUtil
import com.melveren.feature_offline_group_course.contract.CommonToolContract
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.NoSubscriberEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ysgq.yuehyf.com.communication.utils.GlobalUtils
import ysgq.yuehyf.com.communication.utils.RetrofitUtils

open class CommonToolPresenter(private val view: CommonToolContract.View) : CommonToolContract.Presenter {

    override fun connectPiano() {
        // When GlobalUtils.isConnetBle is true the Bluetooth dialog route opens; otherwise the
        // Wi-Fi route opens.
        if (GlobalUtils.isConnetBle) {
            "/app/BleConnectDialogActivity".jump()
        } else {
            "/app/WifiConnectDialogActivity".jump()
        }
    }

    override fun inPianoRoom(yingse: String?) {
        val bundle = Bundle()
        // The timbre id may be null and is passed on under the key timbreId.
        bundle.putString("timbreId", yingse)
        "/app/PianoGroupClassRoom".jump(bundle)
    }

    override fun endCourse(courseId: String) {
        RetrofitUtils.getInstance().OfflineTeamClassStopCourse(courseId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Only replyCode "0" counts as success; any other code shows replyMsg and reports
                // false.
                if ("0" == it.replyCode) {
                    view.onCourseFinished(true)
                } else {
                    ToastUtil.showCenterToast(view as Context, it.replyMsg)
                    view.onCourseFinished(false)
                }
            }
            ) {
                // A failed request shows the exception message, or empty text when it is null, and
                // reports false.
                ToastUtil.showCenterToast(view as Context, it.message ?: "")
                view.onCourseFinished(false)
            }
    }

    init {
        // Registering in init means each instance gets events from construction until destroy.
        EventBus.getDefault().register(this)
    }

    override fun adjustMaterialVolume() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStringEvent(event: String?) {
        if ("CONNECTED_CHANGE" == event) {
            // Reports connected when either the Wi-Fi or the Bluetooth flag is set.
            view.onConnectPiano(GlobalUtils.isConnetWifi || GlobalUtils.isConnetBle)
        }
    }

    override fun destroy() {
        EventBus.getDefault().unregister(this)
    }

    /**
     * Receives EventBus NoSubscriberEvent posts and ignores them.
     */
    @Subscribe
    fun onNoEvent(notAny: NoSubscriberEvent) {

    }
}
