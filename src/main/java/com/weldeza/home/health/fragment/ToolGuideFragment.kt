/*
 * Builds one guide page from its arguments. newInstance stores the image id under "image".
 * onCreateView copies it into the page's view model and binds a handler whose onNext asks the
 * hosting ToolGuideActivity for the next page.
 */
package com.weldeza.home.health.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.weldeza.home.databinding.ToolFragmentGuideBinding
import com.weldeza.home.health.activity.ToolGuideActivity
import com.weldeza.home.health.viewmodel.ToolGuideViewModel

/**
 * One page of the onboarding guide on tool_fragment_guide: its image; a tap turns to the next page.
 */
class ToolGuideFragment : Fragment() {

    /** Handler variable of tool_fragment_guide. */
    inner class ToolGuideHandler {
        /**
         * Does nothing when the host is not a ToolGuideActivity, or when the fragment is detached
         * and activity is null.
         */
        fun onNext() {
            (activity as? ToolGuideActivity)?.next()
        }
    }

    companion object {
        fun newInstance(image: Int) = ToolGuideFragment().apply {
            arguments = Bundle().apply { putInt("image", image) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ToolFragmentGuideBinding.inflate(inflater, container, false)
        val viewModel = ViewModelProvider(this).get(ToolGuideViewModel::class.java)
        // Copied from the arguments on every view creation, so a recreated page shows its image
        // again.
        viewModel.image = requireArguments().getInt("image")
        binding.setViewModel(viewModel)
        binding.setHandler(ToolGuideHandler())
        return binding.root
    }
}
