/*
 * Shows the red-envelope home fragment as the only content of an activity that ARouter can open by
 * the path on the class. The fragment is loaded once, on a fresh start, with the intent's extras
 * as its arguments; after re-creation the fragment manager restores it.
 */
package com.garrilix.walk.plays.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrilix.common.base.BaseFragmentActivity
import com.garrilix.walk.R
import com.garrilix.walk.redenveloprain.fragment.RedHomeFragment

/**
 * 精彩红包 / 红包券 page (route "/test/RedEnvelopesActivity"): the page that the app shows as the
 * home tab with id 21 when the config lists it, else as this screen (home float task 4, the
 * "qunhongbao" image, task centre rule 4, cash-rain task 3): the red-envelope home
 * RedHomeFragment (chances left, tasks, the start of a rain), written for both containers. The
 * intent's extras become the fragment's arguments.
 */
@Route(path = "/test/RedEnvelopesActivity")
class RedEnvelopesActivity : BaseFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment)
        // A recreated screen gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            val fragment: Fragment = RedHomeFragment()
            // With no extras the fragment's arguments stay null.
            fragment.arguments = intent?.extras
            loadRootFragment(fragment, R.id.content)
        }
    }
}
