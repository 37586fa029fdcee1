/*
 * Click handler that picks which tool popup to show above the clicked view: mBanzouPop when
 * rbBanzouTool is checked, otherwise mZhutanPop.
 */
package com.melveren.feature_offline_group_course

import android.view.Gravity
import android.view.View
import com.example.commonlib.base.BaseApplication
import com.melveren.feature_offline_group_course.databinding.ActivityOfflineGroupClassTeachingBinding

class SetClicksBanzouToolAction(private val binding: ActivityOfflineGroupClassTeachingBinding, private val activity: OfflineGroupClassTeachingActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        // Either popup may be null, in which case the click shows nothing; both use a zero
        // horizontal offset and a negated size10 vertical offset.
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
