// Stand-in for the camera device (the CameraX members CameraActivity calls): a capture writes a
// plain frame, or the picture that the setting "camera.picture" names, to the output file.
package androidx.camera.core

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import androidx.camera.view.PreviewView
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.Executor

class CameraControl internal constructor() {
    var torchOn = false
        private set

    fun enableTorch(torch: Boolean) {
        torchOn = torch
    }
}

class Camera internal constructor() {
    val cameraControl = CameraControl()
}

class CameraSelector private constructor() {
    companion object {
        @JvmField
        val DEFAULT_BACK_CAMERA = CameraSelector()
    }
}

abstract class UseCase

class Preview private constructor() : UseCase() {
    fun setSurfaceProvider(provider: PreviewView.SurfaceProvider?) {}

    class Builder {
        fun build() = Preview()
    }
}

class ImageCaptureException(message: String, cause: Throwable?) : Exception(message, cause)

class ImageCapture private constructor() : UseCase() {

    class OutputFileOptions private constructor(val file: File) {
        class Builder(private val file: File) {
            fun build() = OutputFileOptions(file)
        }
    }

    class OutputFileResults(val savedUri: Uri?)

    interface OnImageSavedCallback {
        fun onImageSaved(outputFileResults: OutputFileResults)
        fun onError(exception: ImageCaptureException)
    }

    /**
     * Unlike CameraX, which saves what the camera captures as a JPEG, this stub writes a fixed
     * 640×480 light-grey PNG, or copies the file that camera.picture names.
     */
    fun takePicture(options: OutputFileOptions, executor: Executor, callback: OnImageSavedCallback) {
        executor.execute {
            try {
                val picture = System.getProperty("camera.picture")
                if (picture != null) {
                    File(picture).copyTo(options.file, overwrite = true)
                } else {
                    val frame = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888)
                    frame.eraseColor(Color.LTGRAY)
                    FileOutputStream(options.file).use { frame.compress(Bitmap.CompressFormat.PNG, 100, it) }
                }
                callback.onImageSaved(OutputFileResults(Uri.fromFile(options.file)))
            } catch (e: Exception) {
                callback.onError(ImageCaptureException(e.message ?: "Capture failed", e))
            }
        }
    }

    class Builder {
        /**
         * Both setters ignore their argument here, whereas CameraX applies the mode to the
         * capture.
         */
        fun setCaptureMode(mode: Int) = this
        fun setFlashMode(mode: Int) = this
        fun build() = ImageCapture()
    }

    companion object {
        const val CAPTURE_MODE_MINIMIZE_LATENCY = 1
        const val FLASH_MODE_OFF = 2
    }
}
