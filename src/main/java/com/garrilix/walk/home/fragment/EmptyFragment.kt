/*
 * Supplies a page whose whole view is one inflated layout, with no state or logic of its own.
 */
package com.garrilix.walk.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.garrilix.walk.R

/**
 * A page with nothing but an empty content frame; its owner (the image marquee) fills the frame
 * once the page's view exists.
 */
class EmptyFragment : Fragment() {

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_empty_content, container, false)
}
