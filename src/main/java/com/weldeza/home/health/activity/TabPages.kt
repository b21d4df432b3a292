/*
 * Wires a ViewPager2 and a BottomNavigationView into the tab shell that both main activities use.
 * The menu item id is also the pager position, so selecting an item both turns the pager and marks
 * which fragment counts as visible.
 */
package com.weldeza.home.health.activity

import android.view.Menu
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Hosts [tabs] (title and the screen it shows) in [viewPager], one [bottomNavigation] item each,
 * the item id being the page's position. The pager does not swipe; the items switch it.
 */
internal fun FragmentActivity.showTabs(
    viewPager: ViewPager2,
    bottomNavigation: BottomNavigationView,
    tabs: List<Pair<Int, () -> Fragment>>
) {
    viewPager.isUserInputEnabled = false
    // Keeping every page attached stops pages being destroyed on a switch, so 5 tabs keep all 5
    // alive. The floor of 1 holds because ViewPager2 rejects 0.
    viewPager.offscreenPageLimit = tabs.size.coerceAtLeast(1)
    viewPager.adapter = object : FragmentStateAdapter(this) {
        override fun getItemCount() = tabs.size
        // The tab screens load when told they are visible, as under the ViewPager they were written for.
        override fun createFragment(position: Int) =
            tabs[position].second().also { it.userVisibleHint = position == viewPager.currentItem }
    }
    // Item id and order are both the index, which is what the selection listener and
    // HomeViewPageEvent rely on.
    tabs.forEachIndexed { index, tab -> bottomNavigation.menu.add(Menu.NONE, index, index, tab.first) }
    bottomNavigation.setOnItemSelectedListener { item ->
        viewPager.setCurrentItem(item.itemId, false)
        // FragmentStateAdapter tags its fragments "f" plus the item id, which by default is the
        // position. Selecting item 2 therefore marks only the fragment tagged f2 as visible.
        supportFragmentManager.fragments.forEach { it.userVisibleHint = it.tag == "f${item.itemId}" }
        true
    }
}
