// Stand-in for the Google Mobile Ads SDK (only the members this app calls): no ad service is
// reachable here, so every request is filled with a plain placeholder ad on the main looper.
package com.google.android.gms.ads

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

internal fun onMain(block: () -> Unit) {
    Handler(Looper.getMainLooper()).post(block)
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

open class AdError(val code: Int, val message: String, val domain: String)

class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain)

abstract class AdListener {
    open fun onAdLoaded() {}
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
}

abstract class FullScreenContentCallback {
    open fun onAdShowedFullScreenContent() {}
    open fun onAdImpression() {}
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(p0: AdError) {}
}

/** Plays a full-screen ad through: shown, impression, then dismissed. */
internal fun playFullScreen(callback: () -> FullScreenContentCallback?) = onMain {
    callback()?.onAdShowedFullScreenContent()
    callback()?.onAdImpression()
    onMain { callback()?.onAdDismissedFullScreenContent() }
}

class AdSize(val width: Int, val height: Int) {
    companion object {
        @JvmStatic
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int) = AdSize(width, 50)
    }
}

class VideoOptions private constructor() {
    class Builder {
        fun setStartMuted(muted: Boolean) = this
        fun build() = VideoOptions()
    }
}

/** A banner: loadAd shows a plain "Ad" strip. */
class AdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var adUnitId: String? = null
    var adListener: AdListener? = null
    private var size: AdSize? = null

    fun setAdSize(adSize: AdSize) {
        size = adSize
    }

    fun loadAd(request: AdRequest) = onMain {
        removeAllViews()
        val height = ((size?.height ?: 50) * resources.displayMetrics.density).toInt()
        addView(TextView(context).apply {
            text = "Ad"
            gravity = Gravity.CENTER
            setBackgroundColor(Color.rgb(255, 236, 179))
            setTextColor(Color.BLACK)
        }, LayoutParams(LayoutParams.MATCH_PARENT, height))
        adListener?.onAdLoaded()
    }

    /** A destroyed banner shows nothing. */
    fun destroy() = removeAllViews()
}

class AdLoader private constructor(
    private val context: Context,
    private val onLoaded: com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener?,
    private val listener: AdListener?
) {
    /**
     * Every request succeeds at once with a placeholder native ad. The SDK fetches an ad over the
     * network and may fail, calling onAdFailedToLoad.
     */
    fun loadAd(request: AdRequest) = onMain {
        onLoaded?.onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd.placeholder(context))
        listener?.onAdLoaded()
    }

    /**
     * adUnitId is ignored here, so every unit gets the same ad.
     */
    class Builder(private val context: Context, adUnitId: String) {
        private var onLoaded: com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener? = null
        private var listener: AdListener? = null
        fun forNativeAd(listener: com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener) = apply { onLoaded = listener }
        fun withNativeAdOptions(options: com.google.android.gms.ads.nativead.NativeAdOptions) = this
        fun withAdListener(listener: AdListener) = apply { this.listener = listener }
        fun build() = AdLoader(context, onLoaded, listener)
    }
}
