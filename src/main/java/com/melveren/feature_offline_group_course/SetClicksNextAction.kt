/*
 * Next-button handler that advances the content pager one page, handing off to the presenter's
 * nextStep past the last page.
 */
package com.melveren.feature_offline_group_course

import android.view.View
import com.melveren.feature_offline_group_course.databinding.ActivityOfflineGroupClassTeachingBinding

class SetClicksNextAction(private val binding: ActivityOfflineGroupClassTeachingBinding, private val activity: OfflineGroupClassTeachingActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        var nextIndex = binding.vpContent.currentItem + 1
        // Example: with 4 pages and page 3 showing, nextIndex is 4, so nextStep() runs instead of
        // paging.
        if (nextIndex >= activity.mImagePagerAdapter.data.size) {
            activity.mOfflineGroupClassPresenter.nextStep()
        } else {
            binding.vpContent.currentItem = nextIndex
        }
    }

}
