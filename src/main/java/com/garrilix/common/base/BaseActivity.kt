/*
 * Gives every plain activity the same start: the action bar is hidden right after normal creation.
 * supportActionBar is null when the theme has none, and the call is then skipped.
 */
package com.garrilix.common.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the plain (non data-binding) activities: an AppCompatActivity that hides the action bar
 * its theme may bring, since these screens draw their own title rows.
 */
open class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
    }
}
