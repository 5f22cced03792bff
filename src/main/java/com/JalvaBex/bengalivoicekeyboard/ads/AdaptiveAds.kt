/*
 * Computes an anchored adaptive banner size for the current orientation from the display width
 * converted to dp.
 */
package com.JalvaBex.bengalivoicekeyboard.ads

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager

import com.google.android.gms.ads.AdSize

class AdaptiveAds(var context: Context) {


     fun getAdSize(): AdSize {
         val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
         val display = windowManager.defaultDisplay
         val outMetrics = DisplayMetrics()
         display.getMetrics(outMetrics)


        val widthPixels = outMetrics.widthPixels.toFloat()
        val density = outMetrics.density

        // For example, 1080 px at density 2.625 gives 411.43, and toInt truncates that to 411 dp.
        val adWidth = (widthPixels / density).toInt()


        // Anchored adaptive banner size for the current orientation and screen width in dp
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)

    }

}
