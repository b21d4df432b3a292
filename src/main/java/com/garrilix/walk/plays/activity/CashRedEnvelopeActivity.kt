/*
 * Opens the cash red-envelope rain by packing its fragment into this activity's intent and letting
 * the base replace-fragment host show it. The fragment is built only on a fresh start, with the
 * caller's extras as its arguments.
 */
package com.garrilix.walk.plays.activity

import android.os.Bundle
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.ralrolio.common_business.redenveloprain.fragment.RedEnvelopRainFragment

/**
 * 百元现金红包 ("byxjhb" tasks, the home's cash envelope, the 100-yuan popup): the cash red-envelope
 * rain towards 100 yuan, RedEnvelopRainFragment, on the fragment host it is written for (its page-show
 * and back-press live data). The intent's extras become the fragment's arguments.
 */
class CashRedEnvelopeActivity : BaseReplaceFragmentActivity() {

    override fun initView(savedInstanceState: Bundle?) {
        // A recreated screen gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            val fragment = RedEnvelopRainFragment().apply { arguments = intent?.extras }
            // The extras newIntent builds are merged into this activity's own intent before
            // super.initView runs, so they are already in place when it does.
            intent.putExtras(BaseReplaceFragmentActivity.newIntent(fragment, this))
        }
        super.initView(savedInstanceState)
    }
}
