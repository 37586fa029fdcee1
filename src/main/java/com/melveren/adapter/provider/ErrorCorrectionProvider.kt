/*
 * Shows a five-category rating card for error-correction rows in a multi-type list. The categories
 * are note recognition, rhythm, hand shape, fingering and performance. The constructor's dsl block
 * runs in init, so callers can set enableSelect and the scores before any row is bound. For an
 * IErrorCorrection item, convert fills each bar and label from the item. When enableSelect is true
 * it also attaches listeners that write the chosen star value into score1 to score5 and replace
 * the label text. Those score fields live on the provider, not on the item, so every row this
 * provider binds shares them.
 */
package com.melveren.adapter.provider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.commonlib.hide
import com.melveren.adapter.bean.CourseMultiEntity
import com.melveren.adapter.bean.IErrorCorrection
import com.melveren.feature_course.R
import com.melveren.feature_course.databinding.ProviderErrorCorrectionBinding

class ErrorCorrectionProvider(dsl: ErrorCorrectionProvider.()->Unit = {}) :
    BaseItemProvider<CourseMultiEntity>() {

    override val itemViewType: Int = CourseMultiEntity.ERROR_CORRECTION_TYPE
    override val layoutId: Int = R.layout.provider_error_correction

    var score1: Int = 0 //识音评论
    var score2: Int = 0 //节奏评论
    var score3: Int = 0 //手型评论
    var score4: Int = 0 //指法评论
    var score5: Int = 0 //演奏评论

    var enableSelect = true

    // Runs the caller's configuration block on this instance. The property initializers above have
    // already run, so values set here override their defaults.
    init {
        this.dsl()
    }

    override fun convert(helper: BaseViewHolder, data: CourseMultiEntity) {
        // Items that do not implement IErrorCorrection are not rendered; their item view is hidden
        // instead.
        if (data is IErrorCorrection) {
            val binding = ProviderErrorCorrectionBinding.bind(helper.itemView)
            binding.renderData(data)
            // Star listeners are attached only in selectable mode, so only then do taps update the
            // scoreN fields and labels.
            if (enableSelect) binding.setRatingChangeListener()
        } else {
            helper.itemView.hide(true)
        }
    }

    private fun ProviderErrorCorrectionBinding.renderData(data: IErrorCorrection?): ProviderErrorCorrectionBinding {
        // A null score falls back to 5 stars, and a null name leaves the label text null.
        ratingBar.setSelectedNumber(data?.score1 ?: 5)
        jiezouBar.setSelectedNumber(data?.score2 ?: 5)
        shouxBar.setSelectedNumber(data?.score3 ?: 5)
        zhifaBar.setSelectedNumber(data?.score4 ?: 5)
        yanzouBar.setSelectedNumber(data?.score5 ?: 5)
        tvShiyin.text = data?.scoreName1
        tvJiezou.text = data?.scoreName2
        tvShouxing.text = data?.scoreName3
        tvZhifa.text = data?.scoreName4
        tvYanzou.text = data?.scoreName5

        if (!enableSelect) {
            ratingBar.isShow()
            jiezouBar.isShow()
            shouxBar.isShow()
            zhifaBar.isShow()
            yanzouBar.isShow()
        }

        return this
    }

    private fun ProviderErrorCorrectionBinding.setRatingChangeListener(): ProviderErrorCorrectionBinding {
        // Each listener truncates starValue to Int and stores it in its scoreN field. It then
        // picks feedback by position: positions below 4 set the text reporting remaining problems,
        // and 4 or above set the text saying that aspect is correct. For example, position 3 on
        // ratingBar sets the wrong-note warning, while position 4 sets the no-wrong-notes text.
        ratingBar.setmOnStarChangeListener { starValue, position ->
            score1 = starValue.toInt()
            if (position < 4) {
                tvShiyin.text = "仍有认错或碰错音的现象"
            } else {
                tvShiyin.text = "已无错音"
            }
        }
        jiezouBar.setmOnStarChangeListener { starValue, position ->
            score2 = starValue.toInt()
            if (position < 4) {
                tvJiezou.text = "仍有节奏不准确、速度不稳定的问题"
            } else {
                tvJiezou.text = "节奏准确、稳定"
            }
        }
        shouxBar.setmOnStarChangeListener { starValue, position ->
            score3 = starValue.toInt()
            if (position < 4) {
                tvShouxing.text = "仍有诸如手指非抓握状态、撇指、塌腕、耸肩等问题"
            } else {
                tvShouxing.text = "手型正确"
            }
        }
        zhifaBar.setmOnStarChangeListener { starValue, position ->
            score4 = starValue.toInt()
            if (position < 4) {
                tvZhifa.text = "仍有指法的错误"
            } else {
                tvZhifa.text = "指法准确"
            }
        }
        yanzouBar.setmOnStarChangeListener { starValue, position ->
            score5 = starValue.toInt()
            if (position < 4) {
                tvYanzou.text = "存在概念不清楚的问题、音乐表达不够准确"
            } else {
                tvYanzou.text = "概念清晰，演奏符合规范"
            }
        }

        return this
    }
}
