/*
 * Shows a blank page with an optional message: newInstance stores the text in arguments under
 * KEY_MSG, onCreateView inflates the binding, and onViewCreated copies the text into tvEmpty.
 */
package com.evsatro.react.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.evsatro.react.databinding.FragmentEmptyReactBinding

/**
 * 空白界面
 */
class EmptyReactFragment : Fragment() {

    companion object {
        const val KEY_MSG = "msg"

        /**
         * Passing the text through arguments means it is restored with the fragment after
         * recreation.
         */
        fun newInstance(msg: String) = EmptyReactFragment().also { fragment ->
            fragment.arguments = Bundle().apply {
                putString(KEY_MSG, msg)
            }
        }
    }

    private var binding: FragmentEmptyReactBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEmptyReactBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a message, tvEmpty keeps the text from the layout.
        val msg = arguments?.getString(KEY_MSG) ?: return
        binding?.tvEmpty?.text = msg
    }
}
