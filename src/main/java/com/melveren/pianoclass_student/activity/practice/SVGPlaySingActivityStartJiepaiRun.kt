package com.melveren.pianoclass_student.activity.practice

import fr.dorvelix.android.drawcommand.GmnUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 在 IO 线程开始地噢，稍后开始节拍
 */
suspend fun SVGPlaySingActivity.startJiepaiRun(hasNeedYuBeiPai: Boolean) {
    withContext(Dispatchers.IO) {
        startJiepaiDizao()
    }
    // Suspends only this coroutine, not the caller's thread, after returning from IO.
    delay(300)//延时 300ms 后开始节拍
    dianziqupuHelper!!.startJiePai(if (isRenSing && needyubeipai) 0 else GmnUtils.getInstance().startPlayTick, if (isFreePractice || isGenDeng) -1 else GmnUtils.getInstance().endPlayTick, hasNeedYuBeiPai)
}
