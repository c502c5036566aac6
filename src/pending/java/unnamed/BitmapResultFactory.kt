/*
 * Turns a Glide request result into a ShaderSourceBitmap, casting it according to the request
 * type. Drawables are converted to bitmaps, and bitmaps are wrapped directly.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.skydoves.landscapist.glide.GlideRequestType

object BitmapResultFactory {
    fun fromRequest(
        requestResult: Any,
        requestType: GlideRequestType
    ): ShaderSourceBitmap {
        return when (requestType) {
            GlideRequestType.DRAWABLE -> {
                val bitmap = (requestResult as Drawable).toBitmap()
                ShaderSourceBitmap(bitmap)
            }
            GlideRequestType.BITMAP -> {
                val bitmap = requestResult as Bitmap
                ShaderSourceBitmap(bitmap)
            }
            GlideRequestType.GIF -> {
                // For GIF results, start() is called before toBitmap(). A result of the wrong type
                // for its request type throws ClassCastException.
                val gifItem = requestResult as m35
                gifItem.start()
                val bitmap = gifItem.toBitmap()
                ShaderSourceBitmap(bitmap)
            }
        }
    }
}
