/*
 * Runs a multi-type course list that registers one TitleProvider and takes each position's view
 * type from its entity's itemType. Item clicks and child clicks share a single 2-second throttle.
 */
package com.melveren.adapter

import android.view.View
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.melveren.adapter.bean.CourseMultiEntity
import com.melveren.adapter.provider.TitleProvider
import kotlin.math.abs
import ysgq.yuehyf.com.communication.bean.ICourseType

class CourseMultiItemAdapter :
    BaseProviderMultiAdapter<CourseMultiEntity>() {

    val titleProvider = TitleProvider()

    init {
        addItemProvider(titleProvider)
    }
    var mCourseType: ICourseType? = null

    override fun getItemType(data: List<CourseMultiEntity>, position: Int): Int {
        return data[position].itemType
    }

    /**
     * Both click overrides share this value. For example, an item click at time T lets a child
     * click through only after T + 2000 ms.
     */
    private var clickTime: Long = 0
    override fun setOnItemClick(v: View, position: Int) {
        val now = System.currentTimeMillis()
        if (abs(now - clickTime) > 2000) {
            clickTime = now
            super.setOnItemClick(v, position)
        }
    }

    override fun setOnItemChildClick(v: View, position: Int) {
        val now = System.currentTimeMillis()
        if (abs(now - clickTime) > 2000) {
            clickTime = now
            super.setOnItemChildClick(v, position)
        }
    }

    /**
     * Matches by itemType rather than identity, so it refreshes the first row of that type and
     * passes the entity as the change payload. If no row has that type, nothing is notified.
     */
    fun notifyItemChanged(itemEntity: CourseMultiEntity) {
        var index = data.indexOfFirst { t -> t.itemType == itemEntity.itemType }
        if(index >= 0) {
            notifyItemChanged(index,itemEntity)
        }
    }

    fun <T> getItemProviderByType(viewType: Int): T? {
        return (getItemProvider(viewType) as? T)
    }
}


/**
 * Returns null when the provider belongs to a different adapter type.
 */
fun <T> BaseItemProvider<T>.getCourseAdapter(): CourseMultiItemAdapter? {
    return if(this@getCourseAdapter.getAdapter() is CourseMultiItemAdapter) this@getCourseAdapter.getAdapter() as CourseMultiItemAdapter else null
}
