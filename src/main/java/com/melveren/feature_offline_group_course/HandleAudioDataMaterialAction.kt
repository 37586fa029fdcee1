/*
 * Callback for a picked audio item: updates the material controller's label and tag, copies the
 * item's format and id into the activity, resets the speed label, then starts loading its playlist
 * path.
 */
package com.melveren.feature_offline_group_course

import com.melveren.feature_offline_group_course.adapter.IGroupClassMaterialEntity
import com.melveren.feature_offline_group_course.databinding.ViewAvMaterialControlerBinding

class HandleAudioDataMaterialAction(private val binding: ViewAvMaterialControlerBinding, private val activity: OfflineGroupClassTeachingActivity) : (IGroupClassMaterialEntity) -> Unit {
    override fun invoke(sound: IGroupClassMaterialEntity) {
        binding.tvMaterialName.text = sound.name
        binding.root.tag = sound
        // fileFormat must be non-null here, or this throws after the label and tag are set but
        // before the id or source are updated.
        activity.currenttype = sound.fileFormat!!
        activity.binding.viewAv.tvSpeed.text = activity.getString(R.string.speed_defalt)
        activity.currentbussid = sound.id.toString()
        //设置数据源并播放
        sound.filePathM3u8?.let { activity.initm3u8source(it) }
    }
}
