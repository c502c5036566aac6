/*
 * Reports whether Android system tracing is active, checked afresh on each read.
 */
package unnamed

import android.os.Trace

object TraceUtils {

    val isTracing: Boolean
        get() = Trace.isEnabled()

}
