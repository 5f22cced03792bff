// Stand-in for the Google Mobile Ads SDK's native ads (only the members this app calls): a
// placeholder ad with a headline, a body, a call to action and a solid icon.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

/**
 * Ads come only from placeholder, a fixed text and orange icon with no star rating.
 */
class NativeAd private constructor(
    val headline: String?,
    val body: String?,
    val callToAction: String?,
    val icon: Image?,
    val starRating: Double?
) {
    abstract class Image {
        abstract val drawable: Drawable?
    }

    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(nativeAd: NativeAd)
    }

    /**
     * Does nothing here, while the SDK frees the ad's resources.
     */
    fun destroy() {}

    companion object {
        internal fun placeholder(context: Context) = NativeAd(
            "Placeholder ad", "A plain ad from the local ad stand-in.", "Open",
            object : Image() {
                override val drawable: Drawable = ColorDrawable(Color.rgb(255, 152, 0))
            }, null
        )
    }
}

class NativeAdOptions private constructor() {
    class Builder {
        fun setVideoOptions(options: com.google.android.gms.ads.VideoOptions) = this
        fun setAdChoicesPlacement(placement: Int) = this
        fun build() = NativeAdOptions()
    }

    companion object {
        const val ADCHOICES_TOP_RIGHT = 1
    }
}

class MediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var imageScaleType: ImageView.ScaleType? = null
}

class NativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var headlineView: View? = null
    var bodyView: View? = null
    var callToActionView: View? = null
    var advertiserView: View? = null
    var iconView: View? = null
    var starRatingView: View? = null
    var mediaView: MediaView? = null

    /**
     * Only tints the media view; the SDK binds the ad's assets and clicks to the set views.
     */
    fun setNativeAd(nativeAd: NativeAd) {
        mediaView?.setBackgroundColor(Color.rgb(255, 224, 178))
    }
}
