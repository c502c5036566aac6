/*
 * Holds a view and its current pending Coil image result.
 */
package unnamed

import android.view.View

internal class ViewTargetHolder(
    val view: View,
    @Volatile override var target: kotlinx.coroutines.Deferred<coil.request.ImageResult>,
) : FlowProvider
