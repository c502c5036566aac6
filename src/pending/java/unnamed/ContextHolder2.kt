/*
 * Internal holder that keeps a reference to one Android Context.
 */
package unnamed

import android.content.Context

internal class ContextHolder(
    val context: Context
)
