/*
 * Callback object taking a message and a throwable; invoking it does nothing.
 */
package com.melveren.feature_offline_group_course

object InitM3u8ErrorAction : (String, Throwable) -> Unit {
    override fun invoke(amsg: String, aexp: Throwable) {
    }
}
