/*
 * Creates a bitmap of the given size and config code, wrapped as a ShaderSourceBitmap. On API 26
 * and above, BitmapCreator builds it with the default color model. On older versions, the platform
 * factory builds it and the bitmap is explicitly marked as having alpha.
 */
package unnamed

import android.graphics.Bitmap
import android.os.Build
import android.util.DisplayMetrics

object BitmapUtils {
  @JvmStatic
  fun createBitmap(width: Int, height: Int, config: Int): ShaderSourceBitmap {
    val nullableShaderModel = ColorModels.defaultModel
    val bitmapConfig: Bitmap.Config = BitmapShaderSource.toBitmapConfig(config)
    val bitmap = if (Build.VERSION.SDK_INT >= 26) {
      BitmapCreator.createBitmap(width, height, config, nullableShaderModel)
    } else {
      val bitmap1 =
        Bitmap.createBitmap(null as DisplayMetrics?, width, height, bitmapConfig)
      bitmap1.setHasAlpha(true)
      bitmap1
    }
    return ShaderSourceBitmap(bitmap)
  }
}
