/*
 * Shows a full-screen native ad in a fragment, with a shimmer placeholder until an ad is present.
 * The ad comes either through newInstance before the view exists or later through updateNativeAd.
 * onViewCreated and onResume both re-apply any ad already held. updateNativeAd fills the ad view
 * through NativeAdLoader, then hides the placeholder and shows the ad layout.
 */
package com.JalvaBex.bengalivoicekeyboard.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.JalvaBex.bengalivoicekeyboard.ads.newAds.NativeAdLoader
import com.JalvaBex.bengalivoicekeyboard.databinding.FragmentNativeAdBinding
import com.google.android.gms.ads.nativead.NativeAd

class NativeAdFragment : Fragment() {
    /**
     * Kept so that an ad handed over before the view is created can still be shown once the
     * binding exists.
     */
    private var nativeAd: NativeAd? = null
    var binding: FragmentNativeAdBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentNativeAdBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Start the shimmer placeholder while no ad is shown
        binding?.fullScreenNativeAdShimmer?.shimmerViewContainer?.startShimmer()
        // Check if ad is already available
        nativeAd?.let { updateNativeAd(it) } ?: run {
            Log.d("addddd", "No ad available at the moment")
        }
    }

    /**
     * Can be called before onCreateView: the ad is still stored, and each binding step is skipped
     * while binding is null, so onViewCreated applies it later.
     */
    fun updateNativeAd(newNativeAd: NativeAd) {
        Log.d("addddd", "on fragment: $newNativeAd")
        nativeAd = newNativeAd
        binding?.let {
            NativeAdLoader.populateNativeAd(newNativeAd, it.adNativeFullscreen.unifiedNativeAdView)
        }
        // Stop shimmer and hide placeholder
        binding?.fullScreenNativeAdShimmer?.shimmerViewContainer?.stopShimmer()
        binding?.fullScreenNativeAdShimmer?.root?.visibility = View.GONE
        binding?.adNativeFullscreen?.root?.visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        // If the ad is already available, update the ad display
        nativeAd?.let {
            Log.d("addddd", "Updating ad on fragment resume")
            updateNativeAd(it)
        }
    }

    companion object {
        fun newInstance(nativeAd: NativeAd?): NativeAdFragment {

            val fragment = NativeAdFragment()
            fragment.nativeAd = nativeAd
            return fragment
        }
    }
}
