/*
 * Integer codes for the two step modes.
 */
package com.melveren.svg

object SVGMode {
    const val MODE_STEP1 = 0   // 第一步
    const val MODE_STEP2 = 1   // 第二步
}
