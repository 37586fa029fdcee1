/*
 * No-argument callback object; its invoke body is empty, doing nothing.
 */
package com.melveren.feature_offline_group_course

object OnLoadZhutanAction : () -> Unit {
    override fun invoke() {
    }
}
