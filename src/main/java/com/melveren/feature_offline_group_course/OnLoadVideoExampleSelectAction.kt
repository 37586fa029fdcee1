/*
 * Selection callback for a demonstration video item: copies its format, midiFileName and id into
 * the activity, then loads its playlist path when one is present.
 */
package com.melveren.feature_offline_group_course

import com.melveren.feature_offline_group_course.adapter.IGroupClassMaterialEntity

class OnLoadVideoExampleSelectAction(private val activity: OfflineGroupClassTeachingActivity) : (IGroupClassMaterialEntity) -> Unit {
    override fun invoke(it: IGroupClassMaterialEntity) {
        activity.currenttype = (it.fileFormat!!)
        activity.currentmidifile = it.midiFileName.toString()
        activity.currentbussid = it.id.toString()
        //设置数据源并播放
        it.filePathM3u8?.let { activity.initm3u8source(it) }
    }
}
