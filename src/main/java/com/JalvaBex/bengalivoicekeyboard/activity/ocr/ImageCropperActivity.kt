/*
 * Takes an image Uri from the "imageUri" extra and lets the user crop it. The cropped bitmap can
 * be rotated in 90° steps, then ML Kit's Latin text recognizer reads it. The trimmed text opens
 * TranslateActivity under "extracted_text". The crop button works in two stages, switched by
 * imageCropped: the first tap crops and puts the screen in detection mode, and later taps run
 * recognition on bitmapCropped. A banner ad loads only when the device is online, the user is not
 * subscribed and the remote ocrBanner setting is 1. onDestroy releases the recognizer and the
 * banner.
 */
package com.JalvaBex.bengalivoicekeyboard.activity.ocr

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.JalvaBex.bengalivoicekeyboard.R
import com.JalvaBex.bengalivoicekeyboard.activity.TranslateActivity
import com.JalvaBex.bengalivoicekeyboard.ads.AdaptiveAds
import com.JalvaBex.bengalivoicekeyboard.databinding.ActivityImageCropperBinding
import com.JalvaBex.bengalivoicekeyboard.isInternetOn
import com.JalvaBex.bengalivoicekeyboard.isSubscribed
import com.JalvaBex.bengalivoicekeyboard.localization.BaseActivity
import com.JalvaBex.englishvoicekeyboard.Utils.RemoteConfigData
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import kotlinx.coroutines.launch

@Suppress("DEPRECATION")
class ImageCropperActivity : BaseActivity() {
    /**
     * The crop result. Rotation replaces it, so recognition always sees the current orientation.
     */
    var bitmapCropped: Bitmap? = null
    private lateinit var recognizer: TextRecognizer
    /**
     * False until the first crop. After that, buttonCrop runs detection instead of cropping.
     */
    var imageCropped = false
    /**
     * Running total kept in 0, 90, 180 or 270. For example, four taps bring it back to 0.
     */
    private var rotationDegrees = 0f
    private var currentNativeAd: NativeAd? = null
    private var adView: AdView? = null
    val binding by lazy { ActivityImageCropperBinding.inflate(layoutInflater) }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val imageUri = intent.getParcelableExtra<Uri>("imageUri")
        recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)


        // If any of the three checks fails, adLayout is hidden and no ad is requested.
        if (isInternetOn()) {
            if (!isSubscribed(this)) {
                if (RemoteConfigData.remoteAdSettings.ocrBanner.value == 1) {
                    adRequest()
                } else {
                    binding.adLayout.visibility = View.GONE
                }
            } else {
                binding.adLayout.visibility = View.GONE
            }
        } else {
            binding.adLayout.visibility = View.GONE
        }

        binding.buttonRotate.setOnClickListener {
            if (bitmapCropped != null) {
                // The total wraps at 360, e.g. 270 + 90 gives 0. The bitmap is rotated a further
                // 90° each time from its current state.
                rotationDegrees = (rotationDegrees + 90f) % 360f
                bitmapCropped = rotateBitmap(bitmapCropped!!, 90f)
                binding.croppedImageView.setImageBitmap(bitmapCropped)
            } else {
                Toast.makeText(this, "Please crop the image first", Toast.LENGTH_SHORT).show()
            }
        }
        binding.documentScanner.setImageUriAsync(imageUri)
        binding.toolbarBackBg.setOnClickListener { onBackPressed() }

        binding.buttonCrop.setOnClickListener {
            if (!imageCropped) {
                // Runs in lifecycleScope, so it is cancelled if the activity is destroyed. The
                // scanner is hidden, the crop is shown and the labels switch to detection before
                // the flag is set.
                lifecycleScope.launch {
                    binding.documentScanner.visibility = View.GONE
                    val fadeOut = AnimationUtils.loadAnimation(this@ImageCropperActivity, R.anim.blink)
                    bitmapCropped = binding.documentScanner.getCroppedImage()
                    binding.croppedImageView.visibility = View.VISIBLE
                    binding.croppedImageView.setImageBitmap(bitmapCropped)
                    binding.toolBarTitle.text = getString(R.string.OCR_Text_Detection)
                    binding.buttonCrop.text = getString(R.string.Detect_Text)
                    binding.textForRotate.visibility = View.VISIBLE
                    binding.buttonRotate.visibility = View.VISIBLE
                    imageCropped = true
                    binding.mainTopLayout.startAnimation(fadeOut)
                }
            } else {
                // If cropping gave no bitmap, the tap does nothing.
                val bitmap = bitmapCropped ?: return@setOnClickListener
                // Rotation 0 is passed because any rotation is already applied to the bitmap's
                // pixels.
                val image = InputImage.fromBitmap(bitmap, 0)
                processImage(image)
            }
        }
    }

    private fun rotateBitmap(source: Bitmap, angle: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle)
        // Rotating by 90 swaps the output width and height. Filtering is on to smooth the
        // resampled pixels.
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    private fun processImage(image: InputImage) {
        binding.progressBar.visibility = View.VISIBLE
        // The success listener is tied to this activity, so it is not called after the activity
        // stops.
        recognizer.process(image)
            .addOnSuccessListener(this) { text ->
                val recognizedText = text?.text?.trim()
                // If the text is blank after trimming, a toast is shown and the user goes back to
                // the previous screen.
                if (recognizedText.isNullOrEmpty()) {
                    Toast.makeText(
                        this,
                        "Sorry, Couldn't find any text. Please try again or try a different image.",
                        Toast.LENGTH_LONG
                    ).show()
                    onBackPressed()
                } else {
                    binding.progressBar.visibility = View.GONE
                    val intent = Intent(this, TranslateActivity::class.java)
                    intent.putExtra("extracted_text", recognizedText)
                    startActivity(intent)
                }
            }
            .addOnFailureListener { e ->
                Toast.makeText(this, e.message, Toast.LENGTH_SHORT).show()
                // The progress bar is hidden so the user can tap Detect again.
                binding.progressBar.visibility = View.GONE
            }
    }

    /**
     * The AdView is kept in a field so onDestroy can destroy it. Its size comes from AdaptiveAds.
     */
    private fun adRequest() {
        binding.adLayout.visibility = View.VISIBLE
        val adaptiveAds = AdaptiveAds(this)
        val adView = AdView(this)
        this.adView = adView
        adView.adUnitId = getString(R.string.ocr_banner_screen)
        binding.adContainerView.addView(adView)
        val adRequest = AdRequest.Builder().build()
        adView.setAdSize(adaptiveAds.getAdSize())
        adView.loadAd(adRequest)
    }

    override fun onDestroy() {
        // Closing the recognizer releases its ML Kit resources before the activity goes away.
        recognizer.close()
        adView?.destroy()
        super.onDestroy()
    }

}
