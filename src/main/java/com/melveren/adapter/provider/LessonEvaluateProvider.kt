/*
 * Binds the lesson-evaluation row of a course list: a flower bar, five score bars with labels, and
 * a toggle for the detail panel. The constructor's DSL block sets the provider-wide options before
 * any bind. On each bind, convert applies the hide and drawable options, renders item data through
 * renderData and wires the toggle. It then registers listeners that write the user's choices back
 * into flowerNum and score1 to score5, which are public and readable from the provider.
 */
package com.melveren.adapter.provider

import android.graphics.drawable.Drawable
import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.commonlib.setOnDelayClickListener
import com.melveren.adapter.bean.CourseMultiEntity
import com.melveren.adapter.bean.IErrorCorrection
import com.melveren.adapter.bean.ILessonEvaluate
import com.melveren.feature_course.R
import com.melveren.feature_course.databinding.ProviderLessonsEvaluateBinding
import ysgq.yuehyf.com.communication.GlobleStaticString

class LessonEvaluateProvider(dsl: LessonEvaluateProvider.() -> Unit = {}) :
    BaseItemProvider<CourseMultiEntity>() {
    /**
     * ItemType
     */
    override val itemViewType: Int
        get() = CourseMultiEntity.LESSON_EVALUATE_TYPE

    /**
     * xml布局
     */
    override val layoutId: Int
        get() = R.layout.provider_lessons_evaluate

    /**
     * ItemData
     */
    var title: String = ""
    // The value -1 means not yet seeded from an item. Once it is set, by renderData or by the
    // flower listener, later binds no longer copy item.flowerNum or update the bar.
    var flowerNum: Int = -1
    var edit: Boolean = false
    var hideMore = false

    // These hold the latest star value of each score bar as a whole number. Each stays 0 until the
    // user changes that bar, and all are shared by every item this provider binds.
    var score1: Int = 0
    var score2: Int = 0
    var score3: Int = 0
    var score4: Int = 0
    var score5: Int = 0

    var flowerNormalDrawable: Drawable? = null
    var flowerSelectDrawable: Drawable? = null


    init {
        this.dsl()
    }

    override fun convert(helper: BaseViewHolder, item: CourseMultiEntity) {
        val binding = ProviderLessonsEvaluateBinding.bind(helper.itemView)

        // This only hides the toggle; nothing in this class shows it again on a bound view.
        if (hideMore) binding.hideshow.visibility = View.GONE

        flowerNormalDrawable ?.let{ binding.huaBar.setStarNormal(it)}
        flowerSelectDrawable ?.let{ binding.huaBar.setStarSelected(it)}

        if (!edit && item is ILessonEvaluate) {
            binding.huaBar.isShow()
            binding.ratingBar.isShow()
            binding.jiezouBar.isShow()
            binding.shouxBar.isShow()
            binding.zhifaBar.isShow()
            binding.yanzouBar.isShow()
        }

        renderData(binding, item)

        // The tag records the collapsed state, with null counting as expanded. The first tap hides
        // the detail panel and sets the tag to true. The next tap shows the panel with the pick_up
        // label and sets the tag to false.
        binding.hideshow.setOnDelayClickListener {
            if (binding.hideshow.tag == true) {
                binding.hideshow.text = GlobleStaticString.pick_up
                binding.xiangxipingjia.visibility = View.VISIBLE
                binding.hideshow.tag = false
            } else {
                binding.hideshow.text = GlobleStaticString.expand_more
                binding.xiangxipingjia.visibility = View.VISIBLE
                binding.xiangxipingjia.visibility = View.GONE
                binding.hideshow.tag = true
            }
        }

        setRatingChangeListener(binding)
    }

    private fun renderData(
        binding: ProviderLessonsEvaluateBinding,
        item: CourseMultiEntity,
    ): ProviderLessonsEvaluateBinding {
        if (item is ILessonEvaluate) {
            // For example, with a fresh provider and item.flowerNum 3, flowerNum becomes 3 and the
            // bar is set to 3. A later item with flowerNum 5 leaves both at 3.
            if (flowerNum == -1) {
                flowerNum = item.flowerNum
                binding.huaBar.setSelectedNumber(flowerNum)
            }
            if (!title.isNullOrEmpty()) {
                binding.daxingtitle.text = title
            }
        }

        if (item is IErrorCorrection) {
            // A null score falls back to 5; for example, a null score3 selects 5 on shouxBar. The
            // score names are copied as given.
            binding.ratingBar.setSelectedNumber(item.score1 ?: 5)
            binding.jiezouBar.setSelectedNumber(item.score2 ?: 5)
            binding.shouxBar.setSelectedNumber(item.score3 ?: 5)
            binding.zhifaBar.setSelectedNumber(item.score4 ?: 5)
            binding.yanzouBar.setSelectedNumber(item.score5 ?: 5)
            binding.tvShiyin.text = item.scoreName1
            binding.tvJiezou.text = item.scoreName2
            binding.tvShouxing.text = item.scoreName3
            binding.tvZhifa.text = item.scoreName4
            binding.tvYanzou.text = item.scoreName5
        }
        return binding
    }

    private fun setRatingChangeListener(binding: ProviderLessonsEvaluateBinding): ProviderLessonsEvaluateBinding {
        binding.huaBar.setmOnStarChangeListener { star, selected ->
            flowerNum = selected + 1
        }
        // Each score bar stores star as its score and picks its label from selected. A value below
        // 4, such as 3, shows the problem text, while 4 or more shows the positive text. The other
        // four bars follow the same pattern.
        binding.ratingBar.setmOnStarChangeListener { star, selected ->
            score1 = star.toInt()
            if (selected < 4) binding.tvShiyin.text = GlobleStaticString.still_mistakes
            else binding.tvShiyin.text = GlobleStaticString.no_error
        }
        binding.jiezouBar.setmOnStarChangeListener { star, selected ->
            score2 = star.toInt()
            if (selected < 4) binding.tvJiezou.text = GlobleStaticString.still_not_accurate
            else binding.tvJiezou.text = GlobleStaticString.jiezou_accurate
        }
        binding.shouxBar.setmOnStarChangeListener { star, selected ->
            score3 = star.toInt()
            if (selected < 4) binding.tvShouxing.text = GlobleStaticString.still_finger_problem
            else binding.tvShouxing.text = GlobleStaticString.figer_right
        }
        binding.zhifaBar.setmOnStarChangeListener { star, selected ->
            score4 = star.toInt()
            if (selected < 4) binding.tvZhifa.text = GlobleStaticString.figer_error
            else binding.tvZhifa.text = GlobleStaticString.figer_accurate
        }
        binding.yanzouBar.setmOnStarChangeListener { star, selected ->
            score5 = star.toInt()
            if (selected < 4) binding.tvYanzou.text = GlobleStaticString.remark_not_clear_concept
            else binding.tvYanzou.text = GlobleStaticString.remark_clear_concept
        }
        return binding
    }
}
