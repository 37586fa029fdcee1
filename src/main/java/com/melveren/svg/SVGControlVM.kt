package com.melveren.svg

import androidx.lifecycle.MutableLiveData
import com.example.commonlib.base.BaseViewModel
import kotlin.Unit

/**
 * Shared control state for the SVG screen; mCurrentMode is a plain field, so its changes are not
 * observed.
 */
class SVGControlVM : BaseViewModel() {
    // 当前模式，影响 SVG
    var mCurrentMode = 0

    // 电子琴 左右手、全部 切换
    val ldHand = MutableLiveData<Int>()

    // 节拍器 启用、关闭
    val ldJiepaiEnable = MutableLiveData<Boolean>(false)

    // svg reset
    val ldReset = MutableLiveData<Unit>()
    // loop enable
    val ldLoop = MutableLiveData(false)

    // 弹奏
    val ldPlay = MutableLiveData<Boolean>()
    // 弹唱
    val ldSing = MutableLiveData<Boolean>()
    // skip
    val ldSkip = MutableLiveData<Boolean>()

    // 跳转动画小节
    val ldAnim = MutableLiveData<Int>()
}
