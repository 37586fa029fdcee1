/*
 * Hosts the after-class feedback screen. It reads the course type and a finished flag from the
 * launching intent. For online one-to-one main or sparring courses, it picks the matching feedback
 * fragment and places it into fl_content, passing the intent's extras as that fragment's
 * arguments. The finished flag chooses the toolbar title, and back closes the screen. onCreate
 * hands off to ClassFeedbackActivityBoostWeave, which times onCreateOriginal.
 */
package com.melveren.feature_course.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.example.commonlib.base.BaseViewBindingActivity
import com.example.commonlib.setOnDelayClickListener
import com.melveren.feature_course.R
import com.melveren.feature_course.databinding.ActivityCourseClassFeedbackBinding
import com.melveren.feature_course.fragment.feedback.OnlineOneMainFeedbackFragment
import com.melveren.feature_course.fragment.feedback.OnlineOneSparringFeedbackFragment
import ysgq.yuehyf.com.communication.bean.ICourseType

// 课后反馈
@Route(path = "/course/ClassFeedbackActivity")
class ClassFeedbackActivity :
    BaseViewBindingActivity<ActivityCourseClassFeedbackBinding>() {
    /**
     * Filled from the "courseType" extra in initView; while it is null no fragment is chosen or
     * added.
     */
    private var courseType: ICourseType? = null

    /**
     * False unless the launcher passed a true "finished" extra; it only affects the toolbar title.
     */
    private var finished: Boolean = false

    override fun initBinding(): ActivityCourseClassFeedbackBinding {
        return ActivityCourseClassFeedbackBinding.inflate(layoutInflater)
    }

    override fun initView() {
        courseType = intent.getParcelableExtra("courseType")
        finished = intent.getBooleanExtra("finished", false)
        if (courseType != null) {
            // Checks run top to bottom and the first match wins; an offline or one-to-many course
            // matches neither and gives null.
            val targetClass: Class<out Fragment>? = when {
                courseType!!.isOneToOne() && courseType!!.isMain() && courseType!!.isOnline() -> {
                    //一对一主修
                    OnlineOneMainFeedbackFragment::class.java
                }
                courseType!!.isOneToOne() && courseType!!.isSparring() && courseType!!.isOnline() -> {
                    OnlineOneSparringFeedbackFragment::class.java
                }
                else -> null
            }
            // Adds only when fl_content is empty, such as on first creation rather than after the
            // fragment manager restores a fragment, so two feedback fragments are not stacked; a
            // null targetClass adds nothing.
            if (supportFragmentManager.findFragmentById(R.id.fl_content) == null) targetClass?.let {
                supportFragmentManager.beginTransaction()
                    .add(R.id.fl_content, targetClass, intent.extras)
                    .commit()
            }

        }
        binding.llBack.setOnDelayClickListener {
            finish()
        }
        binding.toolbarTitle.text=if (finished) "课后反馈单" else "点评"
    }


    override fun observe() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ClassFeedbackActivityBoostWeave.MethodProxy_onCreate2(this, savedInstanceState)
    }
}
