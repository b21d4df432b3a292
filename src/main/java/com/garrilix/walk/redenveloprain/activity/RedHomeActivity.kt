/*
 * Hosts a RedHomeFragment inside the shared activity_fragment layout. onCreate sets the layout,
 * then creates the fragment once, passes the launching intent's extras to it as arguments and
 * loads it into R.id.content.
 */
package com.garrilix.walk.redenveloprain.activity

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.garrilix.common.base.BaseFragmentActivity
import com.garrilix.walk.R
import com.garrilix.walk.redenveloprain.fragment.RedHomeFragment

class RedHomeActivity : BaseFragmentActivity() {

    private var fragment: RedHomeFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment)
        setupFragment()
    }

    private fun setupFragment() {
        if (fragment == null) {
            fragment = RedHomeFragment()
        }

        // Arguments are set before loadRootFragment attaches the fragment, so it can read the
        // extras when it starts.
        if (null != intent) {
            (fragment as Fragment?)?.arguments = intent?.extras
        }

        loadRootFragment(fragment, R.id.content)
    }
}
