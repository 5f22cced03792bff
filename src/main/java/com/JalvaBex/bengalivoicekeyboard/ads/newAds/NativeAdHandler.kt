/*
 * Loads Google Mobile Ads native ads and renders them into a FrameLayout supplied by the caller.
 * The flow starts in loadNativeAd, which reveals the frame. If an ad object is passed in, it
 * renders that ad at once. Otherwise it shows a shimmer placeholder, asks getNativeAd for an ad
 * when isInternetOn returns true, and renders the result through setAdView. setAdView inflates a
 * NativeAdView layout, fills it through the media or non-media populate function chosen by
 * isMedia, and then swaps it into the frame. Every helper is an Activity extension, so it uses
 * that activity's context, inflater and lifecycle flags.
 */
package com.JalvaBex.bengalivoicekeyboard.ads.newAds

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.view.isVisible
import com.JalvaBex.bengalivoicekeyboard.R
import com.JalvaBex.bengalivoicekeyboard.isInternetOn
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object NativeAdHandler {

    /**
     * Passing na reuses an ad that was already loaded and skips any request. When the device is
     * offline, or a request fails, only the shimmer stays in the frame, and a failure is only
     * logged.
     */
    fun Activity.loadNativeAd(
        adFrame: FrameLayout,
        layoutRes: Int,
        shimmerLayoutRes: Int,
        nativeId: String,
        isMedia: Boolean,
        onLoaded:((NativeAd) -> Unit)?=null,
        na:NativeAd?=null
    ) {

        adFrame.show()

        if (na != null) {
            setAdView(adFrame, layoutRes, na, isMedia)
        } else {
            showShimmer(adFrame, shimmerLayoutRes)

            if (isInternetOn()) {
                CoroutineScope(Dispatchers.Main).launch {
                    getNativeAd(nativeId, onLoaded = {nativeAd->
                        CoroutineScope(Dispatchers.Main).launch {
                              onLoaded?.invoke(nativeAd)


                            setAdView(adFrame, layoutRes, nativeAd, isMedia)
                        }

                    }, onFailed = {
                        Log.d("TESTING", "Failed To load: ")
                    })
                }
            }

        }
    }

    /**
     * The ad is delivered only while the activity is alive. If the activity is destroyed,
     * finishing or changing configuration, the ad is destroyed instead and onLoaded never runs, so
     * a loadNativeAd caller shows nothing more than the shimmer.
     */
    fun Activity.getNativeAd(
        nativeId: String,
        onLoaded:((NativeAd)->Unit),
        onFailed:(()->Unit)?=null
    ) {
        val builder = AdLoader.Builder(this, nativeId)

        builder.forNativeAd { nativeAd ->

                if (isDestroyed || isFinishing || isChangingConfigurations) {
                    nativeAd.destroy()
                }else{
                    onLoaded.invoke(nativeAd)
                }
        }

        // Video creatives start muted, and the AdChoices marker is placed in the top-right corner
        // of the ad view.
        val videoOptions =
            VideoOptions.Builder().setStartMuted(true).build()

        val adOptions =
            NativeAdOptions.Builder().setVideoOptions(videoOptions)
                .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT).build()

        builder.withNativeAdOptions(adOptions)

        // Only the failure callback is overridden. The domain, code and message are joined into a
        // string only for the debug log, and onFailed receives no details.
        val adLoader = builder.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                val error =
                    """${loadAdError.domain}, code: ${loadAdError.code}, message: ${loadAdError.message}"""
                onFailed?.invoke()
                Log.d("TESTING", "Failed To load:$error ")
            }


        }).build()

        adLoader.loadAd(AdRequest.Builder().build())
    }


     /**
      * The layout is inflated with no parent and then cast, so the root of layoutRes must be a
      * NativeAdView or the cast throws.
      */
     fun Activity.setAdView(adFrame:FrameLayout, layoutRes:Int, nativeAd: NativeAd,isMedia:Boolean) {

        val inflater = layoutInflater
        val adView = inflater.inflate(
            layoutRes, null,
            false
        ) as NativeAdView
        if(!isMedia){
            populateNativeAdViewWithoutMedia(nativeAd,adView)
        }else{
            populateNativeAdView(nativeAd,adView)
        }


        // Clearing the frame first drops the shimmer or an earlier ad, so the frame holds a single
        // ad view.
        adFrame.removeAllViews()
        adFrame.addView(adView)


    }

    /**
     * Every findViewById result here is handled with safe calls, so a layout can leave out any of
     * these ids. Fallback text is still written when a field is null, but the body and call to
     * action are then hidden.
     */
    private fun Activity.populateNativeAdViewWithoutMedia(nativeAd: NativeAd, adView: NativeAdView) {



        // Mapping views
        val headlineView = adView.findViewById<TextView>(R.id.ad_headline)
        headlineView?.text = nativeAd.headline ?: "No Headline"
        adView.headlineView = headlineView

        val bodyView = adView.findViewById<TextView>(R.id.ad_body)
        bodyView?.text = nativeAd.body ?: "No body content available"
        bodyView?.isVisible = nativeAd.body != null
        adView.bodyView = bodyView

        val ctaButton = adView.findViewById<Button>(R.id.ad_call_to_action)
        ctaButton?.apply {
            text = nativeAd.callToAction ?: "Install"
            isVisible = nativeAd.callToAction != null
        }
        adView.callToActionView = ctaButton

        val advertiserView = adView.findViewById<TextView>(R.id.ad_advertiser)
        advertiserView?.apply {
            // The advertiser slot always shows the fixed label "Ad" instead of the ad's advertiser
            // name.
            isVisible = true
            text = "Ad"
        }
        adView.advertiserView = advertiserView

        // Register the native ad with the ad view
        adView.setNativeAd(nativeAd)

    }

    /**
     * The casts below (TextView, Button, ImageView, RatingBar) need the layout to hold views of
     * those types under these ids whenever the matching ad field is present, or the casts throw.
     * The media view lookup is not null-safe, so R.id.ad_media is required.
     */
    private fun Activity.populateNativeAdView(
        nativeAd: NativeAd,
        adView: NativeAdView,
    ) {

        // Map the MediaView and other views
        adView.findViewById<MediaView>(R.id.ad_media).also {
            // Registering the MediaView lets the SDK draw the ad's main image or video into it.
            adView.mediaView = it
            it.imageScaleType = ImageView.ScaleType.CENTER_CROP
            it.visibility = View.VISIBLE
        }

        adView.apply {
            headlineView = findViewById<View>(R.id.ad_headline)
            callToActionView = findViewById<View>(R.id.ad_call_to_action)
            iconView = findViewById<View>(R.id.ad_app_icon)
            starRatingView = findViewById<View>(R.id.ad_stars)
            bodyView = findViewById<View>(R.id.ad_body)
            mediaView?.imageScaleType = ImageView.ScaleType.CENTER_CROP
        }

        // Configure MediaView
        adView.mediaView?.visibility =
            if (adView.mediaView != null) View.VISIBLE else View.INVISIBLE

        // Headline
        if (nativeAd.headline != null) {
            (adView.headlineView as TextView).text = nativeAd.headline
        }

        // Call to Action
        if (nativeAd.callToAction == null) {
            // INVISIBLE keeps the button's space in the layout, so the ad keeps the same shape
            // whether or not a call to action is present.
            adView.callToActionView?.visibility = View.INVISIBLE
        } else {
            adView.callToActionView?.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = nativeAd.callToAction
        }

        // Icon
        if (nativeAd.icon != null) {
            adView.iconView?.visibility = View.VISIBLE
            (adView.iconView as ImageView).setImageDrawable(nativeAd.icon?.drawable)
        } else {
            adView.iconView?.visibility = View.INVISIBLE
        }

        // Star Rating
        adView.starRatingView?.let { ratingView ->
            val starRating = nativeAd.starRating
            // The SDK reports the rating as a Double, and it is narrowed to a Float for RatingBar,
            // for example 4.5 becomes 4.5f.
            if (starRating != null) {
                ratingView.visibility = View.VISIBLE
                (adView.starRatingView as RatingBar).rating = starRating.toFloat()
            } else {
                ratingView.visibility = View.INVISIBLE
            }
        }

        // Body
        adView.bodyView?.visibility = View.INVISIBLE
        // The body starts hidden just above and is shown only when the ad supplies body text.
        if (nativeAd.body == null) {
            adView.bodyView?.visibility = View.INVISIBLE
        } else {
            (adView.bodyView as TextView).text = nativeAd.body
            adView.bodyView?.visibility = View.VISIBLE
        }

        // Register native ad
        adView.setNativeAd(nativeAd)
    }

    /**
     * The frame is cleared and then filled with a fresh shimmer layout, whose root must be a
     * ShimmerFrameLayout. With start = false the shimmer is added but stopped. Any exception is
     * swallowed, which can leave the frame empty.
     */
    fun Activity.showShimmer(fl: FrameLayout?, shimmerLayoutId: Int, start:Boolean = true) {
        try {
            fl?.removeAllViews()
            val inflater =
                (getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            val view = inflater.inflate(shimmerLayoutId, null)
            val sfl: ShimmerFrameLayout = view as ShimmerFrameLayout
            fl?.addView(sfl)
            if (start) sfl.startShimmer() else sfl.stopShimmer()
        } catch (e: Exception) {
            //do nothing
        }
    }

    /**
     * This is called before both rendering paths so that a frame hidden earlier becomes visible
     * again.
     */
    fun View.show() {
        this.visibility = View.VISIBLE
    }


}
