/*
 * Shows a back-camera preview with CameraX and hands an image to ImageCropperActivity under the
 * "imageUri" extra. The image is either a photo captured into app-private storage or one picked
 * through a chooser. onCreate starts the camera if camera permission is already held; otherwise it
 * asks for permission, and onRequestPermissionsResult starts the camera on a grant or shows a
 * dialog to ask again or open settings. startCamera fills the shared imageCapture and camera
 * fields later, on the main thread, so captures and torch calls do nothing until binding has
 * finished. Capture callbacks run on captureExecutor, which onDestroy shuts down.
 */
package com.JalvaBex.bengalivoicekeyboard.activity.ocr

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.JalvaBex.bengalivoicekeyboard.R
import com.JalvaBex.bengalivoicekeyboard.databinding.ActivityCameraBinding
import com.JalvaBex.bengalivoicekeyboard.localization.BaseActivity
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.Executors

class CameraActivity : BaseActivity() {
    /**
     * Inflated lazily on first access, which is the setContentView call in onCreate.
     */
    private val binding by lazy { ActivityCameraBinding.inflate(layoutInflater) }
    /**
     * Holds the Uri of the last saved capture, set in onImageSaved and passed on to the cropper.
     */
    private var imageUri: Uri? = null
    private var imageCapture: ImageCapture? = null
    /**
     * Tracks the torch state that was requested. The flash button shows the action the next tap
     * performs, so while the torch is on it reads "flash off".
     */
    private var isFlashOn = false
    private var camera: Camera? = null
    /**
     * A single thread, so capture callbacks run one at a time and off the main thread.
     */
    private val captureExecutor = Executors.newSingleThreadExecutor()

    companion object {
        // PICK_IMAGE is matched in onActivityResult. CAMERA_PERMISSION_CODE is only sent with the
        // permission request.
        private const val CAMERA_PERMISSION_CODE = 100
        private const val PICK_IMAGE = 1000
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Without permission, the camera is started later from onRequestPermissionsResult once
        // permission is granted.
        if (isPermissionGranted()) {
            try {
                startCamera()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            requestPermission()
        }

        binding.buttonCapture.setOnClickListener {
            takePhoto()
        }

        binding.ivCancel.setOnClickListener {
            finish()
        }

        // Each tap flips the torch and sets the icon, label and colour to the opposite action.
        binding.flash.setOnClickListener {
            if (isFlashOn) {
                turnFlashOnOrOff(false)
                isFlashOn = false
                binding.flashButton.setImageResource(R.drawable.ic_flash_on)
                binding.flashText.text = getString(R.string.flash_on)
                binding.flashText.setTextColor(ContextCompat.getColor(this, R.color.yellow))
            } else {
                turnFlashOnOrOff(true)
                isFlashOn = true
                binding.flashButton.setImageResource(R.drawable.ic_flash_off)
                binding.flashText.text = getString(R.string.flash_off)
                binding.flashText.setTextColor(ContextCompat.getColor(this, R.color.white))
            }
        }

        // Asks for any image type through a system chooser, and the picked Uri comes back in
        // onActivityResult under PICK_IMAGE.
        binding.buttonGallery.setOnClickListener {
            val intent = Intent()
            intent.type = "image/*"
            intent.action = Intent.ACTION_GET_CONTENT
            val chooser: Intent = Intent.createChooser(intent, getString(R.string.Select_Picture))
            startActivityForResult(chooser, PICK_IMAGE)
        }
    }

    /**
     * Until startCamera has bound a camera, camera is null and both calls do nothing.
     */
    private fun turnFlashOnOrOff(shouldTurnFlashOn: Boolean) {
        // turn flash on
        if (shouldTurnFlashOn) {
            camera?.cameraControl?.enableTorch(true)
        }
        // turn flash off
        else {
            camera?.cameraControl?.enableTorch(false)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and cancelled picks are ignored.
        if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK) {
            val imageUri = data?.data
            imageUri?.let {
                // Size comes from the file descriptor. If the descriptor can't be opened, the size
                // counts as 0 and the image passes the check.
                val fileSizeInBytes = contentResolver.openFileDescriptor(it, "r")?.use { fd -> fd.statSize } ?: 0
                // The limit is 10 × 1024 × 1024 = 10,485,760 bytes. A 12 MB image gets the toast,
                // while one of exactly that size is still accepted because the test is strictly
                // greater.
                if (fileSizeInBytes > (10 * 1024 * 1024)) {
                    Toast.makeText(this, getString(R.string.Image_size_should_be_less_than_10_MB), Toast.LENGTH_LONG)
                        .show()
                } else {
                    // Uses the same extra key as the capture path, so the cropper handles both
                    // sources alike.
                    val intent = Intent(this, ImageCropperActivity::class.java)
                    intent.putExtra("imageUri", it)
                    startActivity(intent)
                }
            }
        }

    }


    private fun isPermissionGranted(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            android.Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestPermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(android.Manifest.permission.CAMERA),
            CAMERA_PERMISSION_CODE
        )
    }

    /**
     * The provider arrives asynchronously. The listener runs on the main executor and builds the
     * preview and capture use cases, then binds them to this activity's lifecycle.
     */
    private fun startCamera() {
        try {
            val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
            cameraProviderFuture.addListener({
                val cameraProvider = cameraProviderFuture.get()
                val preview = Preview.Builder().build()
                preview.setSurfaceProvider(binding.previewView.surfaceProvider)
                val imageCaptureBuilder = ImageCapture.Builder()
                imageCaptureBuilder.setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                // Flash for the shot stays off, and light comes only from the torch set through
                // cameraControl.
                imageCaptureBuilder.setFlashMode(ImageCapture.FLASH_MODE_OFF)
                imageCapture = imageCaptureBuilder.build()
                try {
                    // Releases any use cases already bound to the provider, so a repeated start
                    // does not fail on a second binding.
                    cameraProvider.unbindAll()
                    val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
                    // The bound camera is kept for torch control. If binding throws, camera stays
                    // null and only a log line is written.
                    camera = cameraProvider.bindToLifecycle(
                        this,
                        cameraSelector,
                        preview,
                        imageCapture
                    )
                } catch (e: Exception) {
                    Log.e("TAG", "run: " + e.message)
                }
            }, ContextCompat.getMainExecutor(this))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * The controls are hidden while a capture is in flight. Only the two capture callbacks make
     * them visible again, so nothing happens before the camera is started.
     */
    private fun takePhoto() {
        if (imageCapture == null) return
        binding.gallery.visibility = View.GONE
        binding.flash.visibility = View.GONE
        binding.buttonCapture.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
        // Writes to a new file in the private Images directory, named by getFileName.
        val outputFileOptions = ImageCapture.OutputFileOptions.Builder(getFilePath()).build()
        // Callbacks run on this screen's single-thread executor, not the main thread, so all view
        // changes go through runOnUiThread.
        imageCapture?.takePicture(outputFileOptions, captureExecutor,
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    // The saved Uri is kept and sent to the cropper under the same key used for
                    // gallery picks.
                    imageUri = outputFileResults.savedUri
                    val intent = Intent(this@CameraActivity, ImageCropperActivity::class.java)
                    intent.putExtra("imageUri", imageUri)
                    startActivity(intent)
                    // Restores the four views hidden in takePhoto so another capture can be taken.
                    runOnUiThread {
                        binding.buttonCapture.visibility = View.VISIBLE
                        binding.progressBar.visibility = View.GONE
                        binding.gallery.visibility = View.VISIBLE
                        binding.flash.visibility = View.VISIBLE
                    }
                }

                override fun onError(exception: ImageCaptureException) {
                    // callback runs on the capture executor, so UI work goes to the main thread
                    runOnUiThread {
                        Toast.makeText(this@CameraActivity, exception.message, Toast.LENGTH_SHORT)
                            .show()
                        binding.buttonCapture.visibility = View.VISIBLE
                        binding.progressBar.visibility = View.GONE
                        binding.gallery.visibility = View.VISIBLE
                        binding.flash.visibility = View.VISIBLE
                    }
                }
            })
    }

    /**
     * getDir returns a private app directory called Images. The file goes inside it under a
     * timestamp name.
     */
    private fun getFilePath(): File {
        val file =
            ContextWrapper(applicationContext).getDir("Images", Context.MODE_PRIVATE)
        if (!file.exists()) {
            file.mkdir()
        }
        return File(file, getFileName())
    }

    /**
     * The name has second resolution on the 24-hour clock in the default locale, so two captures
     * in the same second get the same file name.
     */
    private fun getFileName(): String {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return simpleDateFormat.format(System.currentTimeMillis()) + ".png"
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is read, since only CAMERA is requested.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCamera()
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                android.Manifest.permission.CAMERA
            )
        ) {
            AlertDialog.Builder(this)
                .setTitle(getString(R.string.Permission_Alert))
                .setMessage(getString(R.string.Permission_is_necessary_for_app_to_work))
                .setPositiveButton(getString(R.string.Continue)) { dialog, _ ->
                    requestPermission()
                    dialog.dismiss()
                }.create().show()
        } else {
            AlertDialog.Builder(this)
                .setTitle(getString(R.string.Permission_Alert))
                .setMessage(getString(R.string.Permission_is_necessary_for_app_to_work))
                .setPositiveButton(getString(R.string.settings)) { dialog, _ ->
                    openSettings()
                    dialog.dismiss()
                }.setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                    dialog.dismiss()
                }.create().show()
        }
    }

    private fun openSettings() {
        // Opens this app's system details page, which is addressed by a package: Uri built from
        // packageName.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Stops the capture thread before the activity is torn down.
        captureExecutor.shutdown()
        super.onDestroy()
    }
}
