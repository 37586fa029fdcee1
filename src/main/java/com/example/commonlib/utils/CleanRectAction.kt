/*
 * Function object that empties PracticeUtil.bushulianrect when invoked.
 */
package com.example.commonlib.utils

internal object CleanRectAction : () -> Unit {

    override fun invoke() {
        PracticeUtil.bushulianrect.clear()
    }
}
