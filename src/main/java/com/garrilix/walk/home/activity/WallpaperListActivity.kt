/*
 * Hosts WallpaperListFragment in a plain fragment container and hands it the starting intent's
 * extras as its arguments.
 */
package com.garrilix.walk.home.activity

import android.os.Bundle
import com.garrilix.common.base.BaseFragmentActivity
import com.garrilix.walk.R
import com.garrilix.walk.home.fragment.WallpaperListFragment

/**
 * 壁纸列表页
 */

class WallpaperListActivity : BaseFragmentActivity() {

    private var wallpaperListFragment: WallpaperListFragment? = null

    /**
     * The fragment is built only once and gets the intent extras as arguments. It is then added
     * into the R.id.content container.
     */
    private fun showWallpaperFragment() {
        if (wallpaperListFragment == null) {
            wallpaperListFragment = WallpaperListFragment()
        }
        if (intent != null) {
            wallpaperListFragment?.arguments = intent.extras
        }
        addFragment(wallpaperListFragment, R.id.content)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment)
        showWallpaperFragment()
    }
}
