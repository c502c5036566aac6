/*
 * Single-argument function object over Context that holds a captured Context.
 */
package unnamed

import android.content.Context

class ContextFunction(
        val context: Context
) : Function1<Context, Unit> {
    override fun invoke(p1: Context) {
        throw RuntimeException("Stub!")
    }
}
