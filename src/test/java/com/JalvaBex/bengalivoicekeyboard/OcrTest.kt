/*
 * Runs the text-recognition flow end to end under Robolectric: a picture is picked from the
 * gallery in CameraActivity, cropped in ImageCropperActivity, and the text found in it is handed
 * to TranslateActivity. pickFromGallery answers the gallery request with a file Uri. cropAndDetect
 * presses the crop button twice: the first press crops, and the second, once the label reads
 * Detect Text, detects. Image loading and recognition finish later than the click, so waitFor
 * polls the main looper until a value appears. Pictures come from the test resources under /ocr
 * and are copied into the cache directory so they can be passed as file Uris.
 */
package com.JalvaBex.bengalivoicekeyboard

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import com.JalvaBex.bengalivoicekeyboard.activity.TranslateActivity
import com.JalvaBex.bengalivoicekeyboard.activity.ocr.CameraActivity
import com.JalvaBex.bengalivoicekeyboard.activity.ocr.ImageCropperActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.RandomAccessFile

@RunWith(RobolectricTestRunner::class)
class OcrTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Device.installProviders()
        // Camera permission is granted by default; captureWithoutTheCameraKeepsTheControls denies
        // it again.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
    }

    @After
    fun tearDown() = stopKoin()

    private fun picture(name: String): Uri {
        val file = File(app.cacheDir, name)
        // Copies the resource into the cache so the activities can open it through a file Uri. A
        // missing resource fails at the !!.
        javaClass.getResourceAsStream("/ocr/$name")!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        return Uri.fromFile(file)
    }

    /**
     * Polls up to 300 times, 50 ms apart (about 15 seconds), idling the main looper each round so
     * that posted callbacks run. Gives null if get never returns a value.
     */
    private fun <T> waitFor(get: () -> T?): T? {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    private fun pickFromGallery(uri: Uri): Intent? {
        val camera = Robolectric.buildActivity(CameraActivity::class.java).setup().get()
        camera.findViewById<View>(R.id.button_gallery).performClick()
        // The request is kept so that receiveResult can answer it with the picture's Uri as data.
        val request = shadowOf(camera).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(app).nextStartedActivity.action)
        shadowOf(camera).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        // Gives the activity started after the pick, expected to be the cropper. It gives null
        // when the picture is refused, as with the file over 10 MB.
        return shadowOf(app).nextStartedActivity
    }

    private fun cropAndDetect(intent: Intent): ImageCropperActivity {
        val cropper = Robolectric.buildActivity(ImageCropperActivity::class.java, intent).setup().get()
        // Waits until the picture has been decoded and shown before cropping.
        waitFor { cropper.binding.documentScanner.drawable }
        cropper.binding.buttonCrop.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After the first click the label is expected to switch to Detect Text, and the second
        // click starts detection.
        assertEquals(app.getString(R.string.Detect_Text), cropper.binding.buttonCrop.text.toString())
        cropper.binding.buttonCrop.performClick()
        return cropper
    }

    @Test
    fun printedWordsFromTheGalleryOpenTheTranslatorWithThem() {
        val cropIntent = pickFromGallery(picture("words.png"))!!
        assertEquals(ImageCropperActivity::class.java.name, cropIntent.component!!.className)
        val cropper = cropAndDetect(cropIntent)
        // Detection ends later than the click, so the start of the translator is polled for.
        val translate = waitFor { shadowOf(app).nextStartedActivity }!!
        assertEquals(TranslateActivity::class.java.name, translate.component!!.className)
        assertEquals("GOOD MORNING", translate.getStringExtra("extracted_text"))
        assertEquals(View.GONE, cropper.binding.progressBar.visibility)
    }

    @Test
    fun pictureWithoutTextToastsAndGoesBack() {
        val cropper = cropAndDetect(pickFromGallery(picture("blank.png"))!!)
        waitFor { ShadowToast.getTextOfLatestToast() }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Sorry, Couldn't find any text"))
        assertTrue(cropper.isFinishing)
    }

    @Test
    fun fileOver10MbIsRefused() {
        val big = File(app.cacheDir, "big.jpg")
        // 10 × 1024 × 1024 + 1 = 10,485,761 bytes, one byte over 10 MB. setLength sizes the file
        // without writing any content.
        RandomAccessFile(big, "rw").use { it.setLength(10L * 1024 * 1024 + 1) }
        assertNull(pickFromGallery(Uri.fromFile(big)))
        assertEquals(app.getString(R.string.Image_size_should_be_less_than_10_MB), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun captureWithoutTheCameraKeepsTheControls() {
        // With the permission denied, capture is expected to leave the capture button shown and
        // the progress bar hidden.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        val camera = Robolectric.buildActivity(CameraActivity::class.java).setup().get()
        camera.findViewById<View>(R.id.button_capture).performClick()
        assertEquals(View.VISIBLE, camera.findViewById<View>(R.id.button_capture).visibility)
        assertEquals(View.GONE, camera.findViewById<View>(R.id.progress_bar).visibility)
    }

    @Test
    fun captureOpensTheCropperWithTheCapturedFrame() {
        val camera = Robolectric.buildActivity(CameraActivity::class.java).setup().get()
        // Idles so that work posted during setup runs before the capture click.
        shadowOf(Looper.getMainLooper()).idle()
        camera.findViewById<View>(R.id.button_capture).performClick()
        val cropIntent = waitFor { shadowOf(app).nextStartedActivity }!!
        assertEquals(ImageCropperActivity::class.java.name, cropIntent.component!!.className)
        val frame = File(cropIntent.getParcelableExtra<Uri>("imageUri")!!.path!!)
        assertTrue(frame.length() > 0)
        val cropper = Robolectric.buildActivity(ImageCropperActivity::class.java, cropIntent).setup().get()
        // Expected to be the full width of the 640×480 frame that the capture writes when
        // camera.picture is not set.
        assertEquals(640, waitFor { cropper.binding.documentScanner.getCroppedImage() }!!.width)
    }
}
