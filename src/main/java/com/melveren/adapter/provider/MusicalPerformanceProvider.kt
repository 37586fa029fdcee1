/*
 * Binds the musical-performance rows of a course list, either as a read-only result or as an
 * editable set of choices. When the item already holds a performance1 text, each of six aspects
 * (lianguan, sudu, duluo, lidu, cujian, qingxu) is matched against fixed phrases in that text, and
 * only the matching button is shown. Otherwise, one shared listener is attached to all twelve
 * buttons. It keeps the two buttons of each aspect exclusive and records the texts of the checked
 * buttons in performaces.
 */
package com.melveren.adapter.provider

import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melveren.adapter.bean.CourseMultiEntity
import com.melveren.adapter.bean.IMusicalPerformance
import com.melveren.feature_course.R
import com.melveren.feature_course.databinding.ProviderMusicalPerformanceBinding

/**
 * 音乐表现 选择
 */
class MusicalPerformanceProvider(dsl: MusicalPerformanceProvider.() -> Unit = {}) :
    BaseItemProvider<CourseMultiEntity>() {
    // Holds the texts of the buttons the user has checked, added and removed by the listener from
    // getOnCheckChangeListener; there is one list per provider instance, and it can be preset
    // through the dsl block.
    var performaces: MutableList<String> = mutableListOf()

    init {
        // Runs the caller's configuration block with this provider as receiver, so settings such
        // as performaces are applied before any row is bound.
        dsl()
    }

    override val itemViewType: Int
        get() = CourseMultiEntity.MUSICAL_PERFORMANCE_TYPE
    override val layoutId: Int get() = R.layout.provider_musical_performance

    override fun convert(helper: BaseViewHolder, item: CourseMultiEntity) {
        // Items that do not implement IMusicalPerformance are left unbound.
        if (item is IMusicalPerformance) {
            val binding = ProviderMusicalPerformanceBinding.bind(helper.itemView)
            // A non-empty performance1 means the row only displays the stored result, and no
            // listeners are attached in that case.
            if (!TextUtils.isEmpty(item.performance1)) {
                renderData(binding, item)
            } else {
                setCheckChange(binding)
            }
        }
    }

    // For each aspect, the first phrase that matches checks its button and hides the other one; if
    // neither phrase is found, the aspect's whole row is hidden.
    private fun renderData(
        binding: ProviderMusicalPerformanceBinding,
        item: IMusicalPerformance,
    ): ProviderMusicalPerformanceBinding {
        // A null performance1 becomes an empty string, so the check below skips all six aspects.
        val performaceStr = item.performance1 ?: ""


        if (!TextUtils.isEmpty(performaceStr)) {
            // The else-if order decides ties: a text that contains both phrases of an aspect shows
            // the first button.
            if (performaceStr.contains("做到了演奏的连贯性")) {
                binding.rbLianguan0.isChecked = true
                binding.rbLianguan1.visibility = View.GONE
            } else if (performaceStr.contains("尚存在思路不连贯的问题")) {
                binding.rbLianguan1.isChecked = true
                binding.rbLianguan0.visibility = View.GONE
            } else {
                binding.llLianguan.visibility = View.GONE
            }

            if (performaceStr.contains("达到演奏速度")) {
                binding.rbSudu0.isChecked = true
                binding.rbSudu1.visibility = View.GONE
            } else if (performaceStr.contains("速度不够")) {
                binding.rbSudu1.isChecked = true
                binding.rbSudu0.visibility = View.GONE
            } else {
                binding.llSudu.visibility = View.GONE
            }

            if (performaceStr.contains("段落明确 句法清晰")) {
                binding.rbDuluo0.isChecked = true
                binding.rbDuluo1.visibility = View.GONE
            } else if (performaceStr.contains("段落感不强 句法不清晰")) {
                binding.rbDuluo1.isChecked = true
                binding.rbDuluo0.visibility = View.GONE
            } else {
                binding.llDuluo.visibility = View.GONE
            }

            if (performaceStr.contains("力度变化明确 层次清晰")) {
                binding.rbLidu0.isChecked = true
                binding.rbLidu1.visibility = View.GONE
            } else if (performaceStr.contains("缺乏力度变化 层次不够")) {
                binding.rbLidu1.isChecked = true
                binding.rbLidu0.visibility = View.GONE
            } else {
                binding.llLidu.visibility = View.GONE
            }

            if (performaceStr.contains("触键方式合理 音色富有变化")) {
                binding.rbCujian0.isChecked = true
                binding.rbCujian1.visibility = View.GONE
            } else if (performaceStr.contains("触键不讲究 音色缺少变化")) {
                binding.rbCujian1.isChecked = true
                binding.rbCujian0.visibility = View.GONE
            } else {
                binding.llCujian.visibility = View.GONE
            }

            // Either of the two wordings counts as a match for the first emotion button.
            if (performaceStr.contains("情绪把握明确") || performaceStr.contains("情绪把握准确")) {
                binding.rbQingxu0.isChecked = true
                binding.rbQingxu1.visibility = View.GONE
            } else if (performaceStr.contains("情绪把握欠准确")) {
                binding.rbQingxu1.isChecked = true
                binding.rbQingxu0.visibility = View.GONE
            } else {
                binding.llQingxu.visibility = View.GONE
            }

        }
        return binding
    }

    private fun setCheckChange(binding: ProviderMusicalPerformanceBinding) {
        // A single listener instance serves all twelve buttons and works out which pair to update
        // from the view id.
        val onCheckedChangeListener = getOnCheckChangeListener(binding)
        binding.rbLianguan0.setOnCheckedChangeListener(onCheckedChangeListener)
        binding.rbLianguan1.setOnCheckedChangeListener(onCheckedChangeListener)
        binding.rbSudu0.setOnCheckedChangeListener(onCheckedChangeListener)
        binding.rbSudu1.setOnCheckedChangeListener(onCheckedChangeListener)
        binding.rbDuluo0.setOnCheckedChangeListener(onCheckedChangeListener)
        binding.rbDuluo1.setOnCheckedChangeListener(onCheckedChangeListener)
        binding.rbLidu0.setOnCheckedChangeListener(onCheckedChangeListener)
        binding.rbLidu1.setOnCheckedChangeListener(onCheckedChangeListener)
        binding.rbQingxu0.setOnCheckedChangeListener(onCheckedChangeListener)
        binding.rbQingxu1.setOnCheckedChangeListener(onCheckedChangeListener)
        binding.rbCujian0.setOnCheckedChangeListener(onCheckedChangeListener)
        binding.rbCujian1.setOnCheckedChangeListener(onCheckedChangeListener)
    }

    // For example, checking rbSudu0 adds its text to performaces and then unchecks rbSudu1. If
    // rbSudu1 was checked, its own change to false then removes its text, so the list keeps only
    // the newly chosen text for that aspect.
    private fun getOnCheckChangeListener(binding: ProviderMusicalPerformanceBinding) =
        CompoundButton.OnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            val value = buttonView.text.toString()
            if (isChecked) {
                // The text is added before the partner button is unchecked; the partner's removal
                // runs through this same listener with isChecked false.
                performaces.add(value)
                when (buttonView.id) {
                    R.id.rb_lianguan_0 -> {
                        binding.rbLianguan1.isChecked = false
                    }
                    R.id.rb_lianguan_1 -> {
                        binding.rbLianguan0.isChecked = false
                    }
                    R.id.rb_sudu_0 -> {
                        binding.rbSudu1.isChecked = false
                    }
                    R.id.rb_sudu_1 -> {
                        binding.rbSudu0.isChecked = false
                    }
                    R.id.rb_duluo_0 -> {
                        binding.rbDuluo1.isChecked = false
                    }
                    R.id.rb_duluo_1 -> {
                        binding.rbDuluo0.isChecked = false
                    }
                    R.id.rb_lidu_0 -> {
                        binding.rbLidu1.isChecked = false
                    }
                    R.id.rb_lidu_1 -> {
                        binding.rbLidu0.isChecked = false
                    }
                    R.id.rb_qingxu_0 -> {
                        binding.rbQingxu1.isChecked = false
                    }
                    R.id.rb_qingxu_1 -> {
                        binding.rbQingxu0.isChecked = false
                    }
                    R.id.rb_cujian_0 -> {
                        binding.rbCujian1.isChecked = false
                    }
                    R.id.rb_cujian_1 -> {
                        binding.rbCujian0.isChecked = false
                    }
                }
            } else {
                // Only the first equal entry is removed, matched by text.
                performaces.remove(value)
            }
        }

}
