/*
 * Reads the window bounds from Configuration's windowConfiguration field through reflection and
 * returns them. If the field or the getBounds method cannot be reached or invoked, it logs a
 * warning and returns the bounds from FallbackBoundsProvider instead. Any other exception is
 * rethrown.
 */
package unnamed

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Rect
import android.util.Log
import java.lang.reflect.InvocationTargetException

internal object WindowBoundsSource : BoundsProvider {
  override fun getBounds(activity: Activity): Rect {
    val configuration = activity.getResources().getConfiguration()
    try {
      val windowConfigurationField = Configuration::class.java.getDeclaredField("windowConfiguration")
      windowConfigurationField.setAccessible(true)
      val windowConfiguration = windowConfigurationField.get(configuration)
      val getBoundsMethod = windowConfiguration.javaClass.getDeclaredMethod("getBounds")
      val bounds = getBoundsMethod.invoke(windowConfiguration) as Rect
      // Returns a copy, so callers cannot change the Rect held by the configuration.
      return Rect(bounds)
    } catch (ex: Exception) {
      // Only these four reflection failures lead to the fallback; anything else propagates to the
      // caller.
      if (ex is NoSuchFieldException || ex is NoSuchMethodException || ex is IllegalAccessException || ex is InvocationTargetException) {
        Log.w(BoundsProvider.TAG, ex)
        return FallbackBoundsProvider.getBounds(activity)
      } else {
        throw ex
      }
    }
  }
}
