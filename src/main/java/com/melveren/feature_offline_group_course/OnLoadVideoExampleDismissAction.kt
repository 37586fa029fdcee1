/*
 * Dismissal callback for the demonstration popup that clears the demonstration toggle on the
 * activity.
 */
package com.melveren.feature_offline_group_course

class OnLoadVideoExampleDismissAction(private val activity: OfflineGroupClassTeachingActivity) : () -> Unit {
    override fun invoke() {
        activity.binding.tvDemonstration.isChecked = false
    }
}
