/*
 * Click handler with the same behavior as the banzou tool handler: shows mBanzouPop above the
 * clicked view when rbBanzouTool is checked, otherwise mZhutanPop.
 */
package com.melveren.feature_offline_group_course

import android.view.Gravity
import android.view.View
import com.example.commonlib.base.BaseApplication
import com.melveren.feature_offline_group_course.databinding.ActivityOfflineGroupClassTeachingBinding

class SetClicksZhutanToolAction(private val binding: ActivityOfflineGroupClassTeachingBinding, private val activity: OfflineGroupClassTeachingActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        // The choice depends only on rbBanzouTool, not on which view was clicked; the clicked view
        // serves just as the anchor.
        if (binding.rbBanzouTool.isChecked) {
            activity.mBanzouPop?.showAsAnchor(
                it,
                Gravity.TOP,
                0,
                -BaseApplication.mApplication.resources.getDimensionPixelSize(R.dimen.size10)
            )
        } else {
            activity.mZhutanPop?.showAsAnchor(
                it,
                Gravity.TOP,
                0,
                -BaseApplication.mApplication.resources.getDimensionPixelSize(R.dimen.size10)
            )
        }
    }
}
