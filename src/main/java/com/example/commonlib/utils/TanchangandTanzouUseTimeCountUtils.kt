/*
 * Counts practice time for two modules and posts it to the server every minute and once more when
 * counting stops. initDeviceInfo must run first, because the callback and lateinit device fields
 * it sets are read by every report. startTimer records the module, mode and music, then starts a
 * one-thread scheduler. Each tick resets the start timestamp and posts a 60-second report.
 * stopTimer posts the seconds elapsed since the last tick and shuts the scheduler down. Callers
 * share one object through the companion instance.
 */
package com.example.commonlib.utils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

import ysgq.yuehyf.com.communication.utils.RetrofitUtils

class TanchangandTanzouUseTimeCountUtils {
    var mode = Mode.JianYi_Mode
    var module = Module.TANCHANG
    var mdeviceType = 1
    lateinit var mdeviceBrand: String
    lateinit var moptSystemVersion: String
    lateinit var mdeviceModel: String
    var mdeviceAiType = 0
    lateinit var mmusicId: String
    var callBack: CallBack? = null
    /**
     * Holds the epoch milliseconds of the last start or tick. A value of 0 tells stopTimer there
     * is no partial time left to report.
     */
    var laststartTimertime = 0L
    var executor: ScheduledExecutorService? = null
    fun initDeviceInfo(
        callBack: CallBack,
        deviceBrand: String,
        deviceModel: String,
        deviceType: Int,
        optSystemVersion: String
    ) {
        this.callBack = callBack
        mdeviceBrand = deviceBrand
        mdeviceModel = deviceModel
        mdeviceType = deviceType
        moptSystemVersion = optSystemVersion


    }

    /**
     * Reading mmusicId or the device strings before startTimer and initDeviceInfo have set them
     * throws UninitializedPropertyAccessException. performType maps JianYi_Mode to 1 and
     * YANZOU_Mode to 2. Reply codes are ignored, and errors are only printed.
     */
    fun reportTanzouTime(practiceDuration: Int = 60) {
        val params: MutableMap<String, Any> = HashMap()
        params["deviceAiType"] = mdeviceAiType
        params["deviceBrand"] = mdeviceBrand
        params["deviceModel"] = mdeviceModel
        params["deviceType"] = mdeviceType
        params["musicId"] = mmusicId
        params["optSystemVersion"] = moptSystemVersion
        params["performType"] = mode.ordinal + 1
        params["practiceDuration"] = practiceDuration
        RetrofitUtils.getInstance()
            .insertStrumMusicDurationUp(RetrofitUtils.getJsonRequestBody(params))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ postResponse ->
                when (postResponse.replyCode) {
                    "200" -> {
                    }
                }
            }) { throwable -> throwable.printStackTrace() }
    }


    /**
     * Sends the same payload as reportTanzouTime but uses the singing-duration endpoint.
     */
    fun reportTanChangTime(practiceDuration: Int = 60) {
        val params: MutableMap<String, Any> = HashMap()
        params["deviceAiType"] = mdeviceAiType
        params["deviceBrand"] = mdeviceBrand
        params["deviceModel"] = mdeviceModel
        params["deviceType"] = mdeviceType
        params["musicId"] = mmusicId
        params["optSystemVersion"] = moptSystemVersion
        params["performType"] = mode.ordinal + 1
        params["practiceDuration"] = practiceDuration
        RetrofitUtils.getInstance()
            .insertSingMusicDurationUp(RetrofitUtils.getJsonRequestBody(params))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ postResponse ->
                when (postResponse.replyCode) {
                    "200" -> {
                    }
                }
            }) { throwable -> throwable.printStackTrace() }
    }

    /**
     * Each call replaces executor with a new scheduler.
     */
    fun startTimer(mode: Mode, module: Module, deviceAiType: Int, musicId: String) {
        this.module = module
        this.mode = mode
        mmusicId = musicId
        mdeviceAiType = deviceAiType
        laststartTimertime = System.currentTimeMillis()

        executor = Executors.newScheduledThreadPool(1)
        // The first tick comes one full minute after the start, and so does each tick after it.
        executor!!.scheduleAtFixedRate({
            // The timestamp is reset before reporting, so stopTimer counts only the seconds since
            // this tick. For example, a tick at 120 s and a stop at 150 s report 30.
            laststartTimertime = System.currentTimeMillis()
            // callBack!! throws if initDeviceInfo never ran. When isValid is false the report is
            // skipped, but the timestamp is still reset.
            if (callBack!!.isValid) {
                if (module == Module.TANCHANG) {
                    reportTanChangTime()
                } else {
                    reportTanzouTime()
                }
            }
        }, 60L, 60, TimeUnit.SECONDS)
    }

    fun stopTimer() {
        if (callBack != null && callBack!!.isValid) {
            if (laststartTimertime != 0L) {
                if (module == Module.TANCHANG) {
                    // For example, an elapsed time of 95,400 ms becomes 95 s after integer
                    // division.
                    reportTanChangTime((System.currentTimeMillis() - laststartTimertime).toInt() / 1000)
                } else {
                    reportTanzouTime((System.currentTimeMillis() - laststartTimertime).toInt() / 1000)

                }
                // Zeroing the timestamp stops a second stopTimer call from reporting the same
                // interval again.
                laststartTimertime = 0L
            }

        }
        // shutdownNow cancels any pending tick. It does nothing when startTimer never ran.
        executor?.shutdownNow()
    }

    fun updateDeviceType(deviceAiType: Int) {
        this.mdeviceAiType = deviceAiType


    }


    companion object {
        /**
         * instance reads shili on every access, so assigning a new object to shili changes what
         * instance returns.
         */
        var shili = TanchangandTanzouUseTimeCountUtils()

        val instance: TanchangandTanzouUseTimeCountUtils
            get() = shili
    }

    interface CallBack {
        val isValid: Boolean
    }

    enum class Mode {
        JianYi_Mode, YANZOU_Mode

    }

    enum class Module {
        TANCHANG, TANZOU

    }
}
