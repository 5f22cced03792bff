/*
 * Supplies ViewPager2 pages from a fixed fragment list, except that position 2 may be replaced by
 * a NativeAdFragment built from the latest native ad. The adapter keeps the last ad it received
 * and the ad fragment it created. That lets updateNativeAd both store an ad for pages created
 * later and push it into the fragment that already exists.
 */
package com.JalvaBex.bengalivoicekeyboard.adapter

import android.content.Context
import android.util.Log

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.JalvaBex.bengalivoicekeyboard.fullNativeAdVisible
import com.JalvaBex.bengalivoicekeyboard.isInternetOn
import com.JalvaBex.bengalivoicekeyboard.fragments.NativeAdFragment
import com.google.android.gms.ads.nativead.NativeAd

class ViewPagerAdapter(
    private val fragmentList: List<Fragment>,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val context: Context
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    private var nativeAdFragment: NativeAdFragment? = null
    private var fullNativeAd: NativeAd? = null

    override fun getItemCount(): Int = fragmentList.size

    override fun createFragment(position: Int): Fragment {
        val fragment = when (position) {
            // Position 2 becomes an ad page when the device is online and fullNativeAdVisible is
            // set, or otherwise when the list has at least four fragments. For example, an offline
            // pager with three fragments shows fragmentList[2].
            2 -> {
                if (context.isInternetOn() && fullNativeAdVisible) {
                    // fullNativeAd is still null here if no ad has arrived yet; a later
                    // updateNativeAd reaches this fragment through nativeAdFragment.
                    NativeAdFragment.newInstance(fullNativeAd).also { nativeAdFragment = it }!!
                } else {
                    if(fragmentList.size >= 4) {
                        NativeAdFragment.newInstance(fullNativeAd).also { nativeAdFragment = it }!!

                    }else{
                    fragmentList[position]
                    }
                }
            }

            else -> {
                fragmentList[position]
            }
        }
        return fragment
    }

    fun updateNativeAd(newNativeAd: NativeAd) {
        Log.d("addddd", "loadFullNativeAd  in adapter: ${newNativeAd}")

        fullNativeAd = newNativeAd
        // Until position 2 has been created, nativeAdFragment is null, and the stored ad is used
        // when that page is built.
        nativeAdFragment?.updateNativeAd(newNativeAd)
    }

}
