/*
 * No-argument callback object; invoking it performs no action at all.
 */
package com.melveren.feature_offline_group_course

object InitM3u8CompleteAction : () -> Unit {
    override fun invoke() {
    }
}
