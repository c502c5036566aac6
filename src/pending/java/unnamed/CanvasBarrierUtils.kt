/*
 * Turns a canvas's reorder barrier on or off. On API 29 and later it delegates to
 * CanvasBarrierApi29; below that it calls the Canvas methods insertReorderBarrier and
 * insertInorderBarrier by reflection. The two reflected Method objects are looked up on the first
 * call below API 29 and kept in the shared fields, so later calls reuse them.
 */
package unnamed

import android.graphics.Canvas
import android.os.Build
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

object CanvasBarrierUtils {
    @JvmField
    var inorderBarrierMethod: Method? = null

    @JvmField
    var reflectionInitialized = false

    @JvmField
    var reorderBarrierMethod: Method? = null

    @JvmStatic
    fun setBarrierEnabled(canvas: Canvas, enabled: Boolean) {
        if (Build.VERSION.SDK_INT >= 29) {
            CanvasBarrierApi29.setBarrierEnabled(canvas, enabled)
            return
        }

        // The lookup runs once; after that the cached methods, or nulls, are reused.
        if (!reflectionInitialized) {
            try {
                if (Build.VERSION.SDK_INT == 28) {
                    // On API 28 the hidden methods are looked up through a reflected getDeclaredMethod.
                    val getDeclaredMethod =
                            Class::class.java.getDeclaredMethod(
                                    "getDeclaredMethod",
                                    String::class.java,
                                    arrayOf<Class<*>>()::class.java
                            )
                    reorderBarrierMethod =
                            getDeclaredMethod.invoke(
                                    Canvas::class.java,
                                    "insertReorderBarrier",
                                    arrayOf<Class<*>>()
                            ) as Method?
                    inorderBarrierMethod =
                            getDeclaredMethod.invoke(
                                    Canvas::class.java,
                                    "insertInorderBarrier",
                                    arrayOf<Class<*>>()
                            ) as Method?
                } else {
                    reorderBarrierMethod = Canvas::class.java.getDeclaredMethod("insertReorderBarrier")
                    inorderBarrierMethod = Canvas::class.java.getDeclaredMethod("insertInorderBarrier")
                }
                // Needed if the looked-up methods are not public; a null result from the API 28
                // path is skipped by the safe call.
                reorderBarrierMethod?.isAccessible = true
                inorderBarrierMethod?.isAccessible = true
            } catch (e: IllegalAccessException) {
            } catch (e: InvocationTargetException) {
            } catch (e: NoSuchMethodException) {
            }
            // This is set even after one of the caught exceptions, so a failed lookup is not
            // retried; the affected method stays null and later calls skip it.
            reflectionInitialized = true
        }

        try {
            // When enabled, a reorder barrier is inserted; when disabled, an inorder barrier. A
            // null method or a caught invocation error leaves the canvas unchanged.
            if (enabled) {
                reorderBarrierMethod?.invoke(canvas)
            }
            if (!enabled) {
                inorderBarrierMethod?.invoke(canvas)
            }
        } catch (e: IllegalAccessException) {
        } catch (e: InvocationTargetException) {
        }
    }
}
