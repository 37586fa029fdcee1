/*
 * A prepare screen that returns an empty provider list, so its adapter registers no row types, and
 * that leaves initView and getIntentData empty.
 */
package com.melveren.feature_course.fragment.prepare

import android.os.Bundle
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.melveren.adapter.bean.CourseMultiEntity
import kotlin.collections.emptyList

class OnlineMoreSparringPreFragment : BasePrepareFragment(){
    override fun getItemProviders(): List<BaseItemProvider<CourseMultiEntity>> {
        return emptyList()
    }

    override fun initView() {

    }

    override fun getIntentData(bundle: Bundle) {

    }
}
