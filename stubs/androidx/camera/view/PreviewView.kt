// Stand-in for CameraX's preview view: no camera feed exists here, so it shows a plain dark frame.
package androidx.camera.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout

class PreviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    interface SurfaceProvider

    val surfaceProvider = object : SurfaceProvider {}

    init {
        setBackgroundColor(Color.DKGRAY)
    }
}
