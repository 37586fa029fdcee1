/*
 * Previous-button handler that moves the content pager back one page, handing off to the
 * presenter's previousStep before the first page.
 */
package com.melveren.feature_offline_group_course

import android.view.View
import com.melveren.feature_offline_group_course.databinding.ActivityOfflineGroupClassTeachingBinding

class SetClicksPreviousAction(private val binding: ActivityOfflineGroupClassTeachingBinding, private val activity: OfflineGroupClassTeachingActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        var previousIndex = binding.vpContent.currentItem - 1
        // Example: on page 0, previousIndex is -1, so previousStep() runs instead of paging.
        if (previousIndex >= 0) {
            binding.vpContent.currentItem = previousIndex
        } else {
            activity.mOfflineGroupClassPresenter.previousStep()
        }
    }

}
