/*
 * Opens the walk coin red-envelope rain home as the only content of a fragment activity. The
 * fragment is loaded once, on a fresh start, with the intent's extras as its arguments, so the url
 * the task rows pass along reaches it.
 */
package com.garrilix.walk.plays.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.garrilix.common.base.BaseFragmentActivity
import com.garrilix.walk.R
import com.garrilix.walk.redenveloprain.fragment.RedHomeFragment

/**
 * 红包雨 (home task rows whose title names the rain; their "url" comes along in the extras): the
 * walk coin red-envelope rain home, RedHomeFragment (chances left, more chances, the start of a
 * rain). The intent's extras become the fragment's arguments.
 */
class HbyActivity : BaseFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment)
        // A recreated screen gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            val fragment: Fragment = RedHomeFragment()
            // The fragment sees every extra the caller put in the intent; with no extras its
            // arguments stay null.
            fragment.arguments = intent?.extras
            loadRootFragment(fragment, R.id.content)
        }
    }
}
