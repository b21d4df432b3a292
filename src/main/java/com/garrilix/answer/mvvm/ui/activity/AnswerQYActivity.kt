/*
 * Hosts one AnswerQYFragment in R.id.content and lets it take back presses first: when the
 * fragment says it can go back it handles the press, otherwise the activity closes normally. The
 * fragment is created only if none is held yet and is released on destroy.
 */
package com.garrilix.answer.mvvm.ui.activity

import android.os.Bundle
import com.example.library_mvvm.databinding.ActivityReplaceFragmentBinding
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.fragment.AnswerQYFragment
import com.garrilix.mvvm.base.BaseDbActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * 答题活动页面
 */
class AnswerQYActivity : BaseDbActivity<BaseViewModel, ActivityReplaceFragmentBinding>() {

    private var fragment: AnswerQYFragment? = null

    override fun initView(savedInstanceState: Bundle?) {
        if (fragment == null) {
            fragment = AnswerQYFragment()
        }
        fragment?.let { replaceFragment(it, R.id.content) }
    }

    override fun layoutId(): Int  = R.layout.activity_replace_fragment

    override fun onBackPressed() {
        if (fragment?.canGoBack() == true) {
            fragment?.onBackClick()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        fragment = null
    }

}
