/*
 * Hosts the class-preparation screen. It reads the course type from the intent and picks a
 * preparation fragment for an online one-to-one main, one-to-one sparring or one-to-many sparring
 * course. That fragment is added to fl_content with the intent's extras as its arguments. observe
 * ties tvRight's visibility to ClassPrepareVM.lastCourseId. onCreate delegates to
 * ClassPrepareActivityBoostWeave for timing.
 */
package com.melveren.feature_course.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.example.commonlib.base.BaseViewBindingActivity
import com.example.commonlib.setOnDelayClickListener
import com.example.commonlib.setVisible
import com.melveren.feature_course.R
import com.melveren.feature_course.databinding.ActivityCourseClassPrepareBinding
import com.melveren.feature_course.fragment.prepare.OnlineMoreSparringPreFragment
import com.melveren.feature_course.fragment.prepare.OnlineOneMainPreFragment
import com.melveren.feature_course.fragment.prepare.OnlineOneSparringPreFragment
import com.melveren.feature_course.viewmodel.prepare.ClassPrepareVM
import ysgq.yuehyf.com.communication.bean.ICourseType

@Route(path = "/course/ClassPrepareActivity")
class ClassPrepareActivity : BaseViewBindingActivity<ActivityCourseClassPrepareBinding>() {

    /**
     * Filled from the "courseType" extra in initView; when null no fragment is chosen.
     */
    private var courseType: ICourseType? = null

    /**
     * Created lazily and scoped to this activity, so observe reads lastCourseId from the same
     * instance for the activity's lifetime.
     */
    private val viewModel by viewModels<ClassPrepareVM>()

    override fun initBinding(): ActivityCourseClassPrepareBinding {
        return ActivityCourseClassPrepareBinding.inflate(layoutInflater)
    }

    override fun initView() {
        courseType = intent.getParcelableExtra("courseType")
        if (courseType != null) {
            // First matching branch wins; for example an online one-to-many main course fits none
            // of the three and yields null.
            val targetClass: Class<out Fragment>? = when {
                courseType!!.isOneToOne() && courseType!!.isMain() && courseType!!.isOnline() -> {
                    //一对一主修
                    OnlineOneMainPreFragment::class.java
                }
                courseType!!.isOneToOne() && courseType!!.isSparring() && courseType!!.isOnline() -> {
                    OnlineOneSparringPreFragment::class.java
                }
                courseType!!.isOneToMore() && courseType!!.isSparring() && courseType!!.isOnline() -> {
                    OnlineMoreSparringPreFragment::class.java
                }
                else -> null
            }
            // Adds whenever a class matched, with no check for a fragment already in fl_content,
            // unlike the feedback screen.
            targetClass?.let {
                supportFragmentManager.beginTransaction()
                    .add(R.id.fl_content, targetClass, intent.extras)
                    .commit()
            }

        }
        binding.llBack.setOnDelayClickListener {
            finish()
        }
    }

    override fun observe() {
        // Shows tvRight only for a non-empty id; TextUtils.isEmpty treats null and a zero-length
        // value alike, so both hide it.
        viewModel.lastCourseId.observe(this) {
            binding.tvRight.setVisible(!TextUtils.isEmpty(it))
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        ClassPrepareActivityBoostWeave.MethodProxy_onCreate2(this, savedInstanceState)
    }
}
