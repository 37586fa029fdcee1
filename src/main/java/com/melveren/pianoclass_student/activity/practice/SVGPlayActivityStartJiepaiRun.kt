package com.melveren.pianoclass_student.activity.practice

import fr.dorvelix.android.drawcommand.GmnUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 开始滚动
 */
internal suspend fun SVGPlayActivity.startJiepaiRun(hasneedyubeipai: Ref.BooleanRef) {
    withContext(Dispatchers.IO) {
        playerHelp_dizao?.seekTo(0)
        playerHelp_dizao?.startdizao(false)
    }
    // Suspends this coroutine, not the calling thread, 300 ms after the player starts, before the
    // beat starts.
    delay(300)
    // Start is tick 0 for sing, or rensing with needyubeipai; end is -1 for free practice, sing or
    // gendeng.
    dianziqupuHelper!!.startJiePai(
        if (isSing || isRenSing && needyubeipai) 0 else GmnUtils.getInstance().startPlayTick,
        if (isFreePractice || isSing || isGenDeng) -1 else GmnUtils.getInstance().endPlayTick,
        hasneedyubeipai.element
    )
}
