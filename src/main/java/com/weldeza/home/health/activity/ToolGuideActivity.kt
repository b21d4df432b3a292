/*
 * Shows one ToolGuideFragment per image in pages. next, called from a page's tap, either turns the
 * pager or ends the guide, and its result goes back to the launcher that started it for a result.
 */
package com.weldeza.home.health.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.weldeza.home.R
import com.weldeza.home.databinding.ActivityToolGuideBinding
import com.weldeza.home.health.fragment.ToolGuideFragment
import unnamed.SpUtils

/**
 * The onboarding guide on activity_tool_guide, opened by the start until KEY_SHOW_GUIDE is false:
 * a pager of guide pages; going on from the last one clears the flag and hands back to the start.
 */
class ToolGuideActivity : AppCompatActivity() {

    private val pages = intArrayOf(R.mipmap.tool_guide_1, R.mipmap.tool_guide_2, R.mipmap.tool_guide_3)

    lateinit var binding: ActivityToolGuideBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tool_guide)
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = pages.size
            override fun createFragment(position: Int) = ToolGuideFragment.newInstance(pages[position])
        }
    }

    fun next() {
        val page = binding.viewPager.currentItem
        // With three pages, page 0 goes to 1 and page 1 to 2; only on page 2 does the guide end.
        if (page < pages.size - 1) {
            binding.viewPager.currentItem = page + 1
            return
        }
        // The flag is stored before RESULT_OK, so the start that reads it on return already finds
        // the guide done.
        SpUtils.put("KEY_SHOW_GUIDE", false)
        setResult(RESULT_OK)
        finish()
    }
}
