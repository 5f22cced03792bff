/*
 * Third onboarding page: a fragment that inflates its layout through view binding and returns the
 * root, with nothing added after creation.
 */
package com.JalvaBex.bengalivoicekeyboard.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.JalvaBex.bengalivoicekeyboard.databinding.FragmentOnBoarding3Binding

class onBoarding3 : Fragment() {

    /**
     * Null until onCreateView runs and not cleared afterwards within this class.
     */
    var binding: FragmentOnBoarding3Binding? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentOnBoarding3Binding.inflate(layoutInflater,container,false)
        return binding?.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }
}
