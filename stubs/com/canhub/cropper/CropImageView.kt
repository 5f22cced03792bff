// Stand-in for the image cropper's CropImageView (not served): shows the image of a Uri and gives
// the bitmap inside its crop window (the whole image unless cropRect is set).
package com.canhub.cropper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class CropImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    private var bitmap: Bitmap? = null
    var cropRect: Rect? = null

    fun setImageUriAsync(uri: Uri?) {
        uri ?: return
        Thread {
            val loaded = context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            post {
                bitmap = loaded
                setImageBitmap(loaded)
            }
        }.start()
    }

    fun getCroppedImage(): Bitmap? {
        val source = bitmap ?: return null
        val rect = cropRect ?: return source
        return Bitmap.createBitmap(source, rect.left, rect.top, rect.width(), rect.height())
    }
}
