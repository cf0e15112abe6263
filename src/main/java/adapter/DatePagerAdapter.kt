/*
 * Supplies a ViewPager2 with its two pages; FragmentStateAdapter asks createFragment for a page
 * when it needs one and keeps each page's state as the user swipes.
 */
package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.fragment.DateStyleAFragment
import app.fragment.DateStyleBFragment

/**
 * 首页日期翻页：第 0 页 DateStyleAFragment，第 1 页 DateStyleBFragment（页面标签为 "f$position"）。
 */
class DatePagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = 2

    /**
     * Any position other than 0 gets the second style, so the count of 2 above is what limits the
     * pager to two pages.
     */
    override fun createFragment(position: Int): Fragment =
        if (position == 0) DateStyleAFragment() else DateStyleBFragment()
}
