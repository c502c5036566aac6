/*
 * Defers building a value for this context, with argument 1, until first access.
 */
package unnamed

import android.content.Context

fun Context.lazyStyledAttributes(): Lazy<Any> =
    lazy(ContextLazyInitializer(this, 1))
