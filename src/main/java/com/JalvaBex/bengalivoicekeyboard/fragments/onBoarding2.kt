/*
 * Second onboarding page: a fragment that just inflates its view-binding layout and returns the
 * root, with no extra setup after the view is created.
 */
package com.JalvaBex.bengalivoicekeyboard.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.JalvaBex.bengalivoicekeyboard.databinding.FragmentOnBoarding2Binding

class onBoarding2 : Fragment() {

    /**
     * Assigned in onCreateView and left null until then, so outside access needs a null check.
     */
    var binding: FragmentOnBoarding2Binding? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentOnBoarding2Binding.inflate(inflater,container,false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

}
