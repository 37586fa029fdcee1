package com.melveren.pianoclass_student.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.melveren.pianoclass_student.fragment.AIPianoTimeRankFragment
import com.melveren.pianoclass_student.fragment.AIStarRankFragment

class AIRankPagerAdapter(fragmentActivity: FragmentActivity, val courseId: String) :
    FragmentStateAdapter(fragmentActivity) {

    /**
     * Both fragments are built once with courseId, or are the ones the system rebuilt with the
     * screen. createFragment hands back these same instances.
     */
    val aiStarFragment = fragmentActivity.supportFragmentManager.fragments.filterIsInstance<AIStarRankFragment>().firstOrNull() ?: AIStarRankFragment(courseId)
    val aiPianoTimeFragment = fragmentActivity.supportFragmentManager.fragments.filterIsInstance<AIPianoTimeRankFragment>().firstOrNull() ?: AIPianoTimeRankFragment(courseId)

    /**
     * Page 0 is the star ranking. Any other position is the practice-time ranking.
     */
    override fun getItemCount(): Int = 2
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> aiStarFragment
            else -> aiPianoTimeFragment
        }
    }
}
