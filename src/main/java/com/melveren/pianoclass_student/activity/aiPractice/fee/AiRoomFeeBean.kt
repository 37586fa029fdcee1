/*
 * Holds one fee record with its mode, fee type and ratio, plus a timer that startRecord and
 * stopRecord measure on the monotonic elapsed-realtime clock.
 */
package com.melveren.pianoclass_student.activity.aiPractice.fee

import android.os.SystemClock
import java.math.BigDecimal

open class AiRoomFeeBean{
    var feeType = 1
    var model = 3

    private var startTime = 0L
    private var endTime = 0L
    var ratio = ""

    /**
     * The value is stored in milliseconds but read back in whole seconds. 12345 ms rounds to
     * 12.35, and toLong then truncates it to 12.
     */
    var duration = 0L
        get() = BigDecimal(field).divide(BigDecimal(1000)).setScale(2, BigDecimal.ROUND_HALF_UP).toLong()
        // Assigning adds the given milliseconds to the stored total.
        private set(value) {
            field += value
        }

    fun startRecord() {
        startTime = SystemClock.elapsedRealtime()
    }

    fun stopRecord() {
        endTime = SystemClock.elapsedRealtime()
        duration = endTime - startTime
    }

    override fun toString(): String {
        return "AiRoomFeeBean(feeType=$feeType, model=$model, startTime=$startTime, endTime=$endTime, ratio='$ratio', duration=$duration)"
    }
}
