/*
 * Hosts LuckyRedPresenter as a full screen: the presenter's view becomes the content, the first
 * page is requested at once, and every lifecycle callback is forwarded to the presenter after the
 * activity's own step. On destroy the presenter is released and the reference dropped.
 */
package com.garrilix.walk.plays.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import unnamed.LuckyRedParams
import unnamed.LuckyRedPresenter

/**
 * 口令红包 / M点福袋 (InnerSplashActivityNew position 3): shows the view of LuckyRedPresenter, which
 * loads the lucky red page and its go result, and passes the activity's lifecycle on to it.
 */
class LuckyRedActivity : AppCompatActivity() {

    private var presenter: LuckyRedPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val redPresenter = LuckyRedPresenter(this, LuckyRedParams(), false)
        presenter = redPresenter
        // Without a presenter view no content is set, but the page is still requested.
        redPresenter.view?.let { setContentView(it) }
        redPresenter.refreshRedPage()
    }

    override fun onStart() {
        super.onStart()
        presenter?.onStart()
    }

    override fun onResume() {
        super.onResume()
        presenter?.onResume()
    }

    override fun onPause() {
        super.onPause()
        presenter?.onPause()
    }

    override fun onStop() {
        super.onStop()
        presenter?.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The base class saves its state first, then the presenter adds its own values to the same
        // bundle.
        presenter?.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        // The presenter is released before super.onDestroy, then the field is nulled so later
        // forwards through it do nothing.
        presenter?.onDestroy()
        presenter = null
        super.onDestroy()
    }
}
