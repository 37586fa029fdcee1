/*
 * Builds an activity's three-page help drawer: a ViewPager holding settings, help and feedback
 * fragments, a tab indicator bound to it, and a DrawerLayout attached at the end side. One shared
 * instance, reached through the companion, keeps the activity, pager and drawer from the latest
 * initViewPager call. initViewPager must run before initIndicator or drawlayOut. Both read
 * lateinit fields that only initViewPager assigns, so calling them first makes Kotlin throw
 * UninitializedPropertyAccessException.
 */
package com.melveren.pianoclass_student.activity.practice

import android.content.Context
import android.view.Gravity

import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager.widget.ViewPager

import com.example.commonlib.bindDrawerLayout
import com.example.commonlib.bindFragment
import com.example.commonlib.utils.ScreenUtils
import com.melveren.pianoclass_student.R
import com.melveren.pianoclass_student.activity.practice.AISettingsFragment.Companion.ModelType
import com.melveren.pianoclass_student.activity.practice.AISettingsFragment.OnSwitchSettingCallBack
import com.melveren.pianoclass_student.base.BaseActivity
import com.melveren.pianoclass_student.base.BaseFragment

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

import ysgq.yuehyf.com.communication.GlobleStaticString

class HelpUtilsComment {

    private val fragments = mutableListOf<BaseFragment>()
    /**
     * Tab titles are listed in page order. Their count and order must match the fragments added in
     * initViewPager, since tapping tab index selects the page at the same index.
     */
    private val titles =
        listOf(
            GlobleStaticString.ai_stt_setting_title, GlobleStaticString.ai_stt_yfsy_title,
            GlobleStaticString.ai_stt_fank_title
        ).toTypedArray()
    private lateinit var viewPager: ViewPager

    private lateinit var mcontext: BaseActivity

    private lateinit var mDrawLayout: DrawerLayout

    companion object {
        /**
         * JvmField exposes the single instance to Java callers as a static field, alongside
         * getHelpUtilsComment.
         */
        @JvmField
        val helpUtilsComment: HelpUtilsComment = HelpUtilsComment()

        fun getHelpUtilsComment(): HelpUtilsComment {
            return helpUtilsComment
        }
    }

    fun initViewPager(
        context: BaseActivity,
        type: ModelType,
        callback: OnSwitchSettingCallBack
    ) {
        this.mcontext = context
        // Clearing first means a repeated call rebuilds the three pages instead of appending to
        // the previous ones.
        this.fragments.clear()
        this.viewPager = this.mcontext.findViewById<ViewPager>(R.id.vp_content)
        this.mDrawLayout = mcontext.findViewById(R.id.drawerLayout)
        // Unlocked lets the user open and close the drawer by gesture as well as from code.
        this.mDrawLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        // The same model type goes to both the settings page and the help page.
        fragments.add(AISettingsFragment.newInstance(type, callback))
        fragments.add(AIHelpFragment.getInstance(type))
        fragments.add(AIUserRecommendationFragment.getInstance())
        viewPager.bindFragment(mcontext.supportFragmentManager, fragments, null, true)
    }

    fun initIndicator() {
        val indicator = mcontext.findViewById<MagicIndicator>(R.id.indicator)
        val commonNavigator = CommonNavigator(mcontext)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount() = titles.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return SimplePagerTitleView(context).apply {
                    normalColor = ContextCompat.getColor(context, R.color.gray_99)
                    selectedColor = ContextCompat.getColor(context, R.color.gray_3b)
                    text = titles[index]
                    // Tapping a tab jumps the pager to that page.
                    setOnClickListener {
                        viewPager.currentItem = index
                    }
                }
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    // MODE_EXACTLY draws the underline at the fixed lineWidth of 32dp rather than
                    // at the title's width.
                    mode = LinePagerIndicator.MODE_EXACTLY
                    lineWidth = ScreenUtils.dip2px(context, 32f).toFloat()
                    lineHeight = ScreenUtils.dip2px(context, 3f).toFloat()
                    roundRadius = ScreenUtils.dip2px(context, 3f).toFloat()
                    setColors(ContextCompat.getColor(context, R.color.orange_f7))
                }
            }
        }
        indicator.navigator = commonNavigator
        // Forwards the pager's scroll and selection events to the indicator, so the underline
        // follows the current page when the user swipes.
        ViewPagerHelper.bind(indicator, viewPager)
        viewPager.bindDrawerLayout(
            fragments,
            this.mDrawLayout,
            mcontext,
            Gravity.END
        )
    }

    val drawlayOut: DrawerLayout
        get() = this.mDrawLayout
}
