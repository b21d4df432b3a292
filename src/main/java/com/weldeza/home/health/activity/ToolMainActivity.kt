/*
 * Builds the five-tab tool shell. It sets the view model and handler on the binding, finds the
 * pager and navigation views, and hands them with the tab list to showTabs. showTabs installs the
 * pager adapter and ties item ids to positions. The lottery dialog is asked to show as onCreate
 * ends.
 */
package com.weldeza.home.health.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.common.setting.ui.fragment.ToolMineFragment
import com.garrilix.cddn.ui.fragment.RichManFragment
import com.garrilix.cddn.ui.fragment.TaskFragment
import com.garrilix.dgcd.ui.fragment.ToolHomeFragment
import com.garrilix.dgcd.ui.fragment.ToolVideoFragment
import com.garrilix.dgcd.viewModel.ToolMainViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralrolio.common_business.ninelottery_zfb.dialog.NineLotteryAnimDialog
import com.weldeza.home.BR
import com.weldeza.home.R
import com.weldeza.home.databinding.ToolActivityMainBinding

/**
 * The main tab shell on tool_activity_main: a ViewPager2 of the top-level screens that nothing
 * else opens, switched by the BottomNavigationView. The screens that finish the start (login,
 * the splash ad) open this one.
 */
class ToolMainActivity : AppCompatActivity() {

    /** Handler variable of tool_activity_main. */
    inner class ToolMainHandler

    /** The tabs in order: title and the screen it hosts. */
    private val tabs: List<Pair<Int, () -> Fragment>> = listOf(
        R.string.tab_title_charge_home to { ToolHomeFragment() },
        R.string.tab_title_charge_video to { ToolVideoFragment() },
        R.string.tab_title_rich_man to { RichManFragment() },
        R.string.tab_title_task to { TaskFragment() },
        R.string.tab_title_mine to { ToolMineFragment() }
    )

    lateinit var binding: ToolActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.tool_activity_main)
        // Set through setVariable by BR id; the layout decides from the id which variable, if any,
        // takes the value.
        binding.setVariable(BR.viewModel, ToolMainViewModel())
        // ToolMainHandler is an inner class, so the handler keeps a reference to this activity.
        binding.setVariable(BR.handler, ToolMainHandler())
        // The binding keeps no view fields: both views are found through its root.
        val viewPager = binding.root.findViewById<ViewPager2>(R.id.viewPager)
        val bottomNavigation = binding.root.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        // Tab order is navigation order: item 0 hosts ToolHomeFragment and item 4
        // ToolMineFragment.
        showTabs(viewPager, bottomNavigation, tabs)
        // The pay-to-draw grid opens once at the start.
        NineLotteryAnimDialog.showOnce(this)
    }
}
