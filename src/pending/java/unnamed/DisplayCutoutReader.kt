/*
 * Reads a Display's cutout through reflection. It creates an android.view.DisplayInfo, has the
 * display fill it through getDisplayInfo, and returns its displayCutout field when that field
 * holds a DisplayCutout. Reflection failures are logged as warnings and give null, while any other
 * exception is rethrown.
 */
package unnamed

import android.util.Log
import android.view.Display
import android.view.DisplayCutout
import java.lang.reflect.InvocationTargetException

object DisplayCutoutReader {

    fun getDisplayCutout(display: Display): DisplayCutout? {
        return try {
            val clazz = Class.forName("android.view.DisplayInfo")
            val c = clazz.getConstructor()
            c.isAccessible = true
            val instance = c.newInstance()
            val mtd = display.javaClass.getDeclaredMethod(
                "getDisplayInfo",
                instance.javaClass
            )
            mtd.isAccessible = true
            // getDisplayInfo fills the passed DisplayInfo in place, and its return value is not
            // used.
            mtd.invoke(display, instance)
            val field = instance.javaClass.getDeclaredField("displayCutout")
            field.isAccessible = true
            val obj = field[instance]
            if (obj is DisplayCutout) obj else null
        } catch (e: Exception) {
            when (e) {
                is ClassNotFoundException,
                is NoSuchMethodException,
                is NoSuchFieldException,
                is IllegalAccessException,
                is InvocationTargetException,
                is InstantiationException -> {
                    Log.w(WindowMetricsCompat.Tags.TAG, e)
                }

                else -> throw e
            }
            null
        }
    }
}
