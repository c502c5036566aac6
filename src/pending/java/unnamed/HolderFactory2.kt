package unnamed

import android.content.Context

/**
 * Builds a WindowMetrics2 from a context and view holder params.
 */
interface HolderFactory2 {

    fun create(context: Context, params: ViewHolderParams): WindowMetrics2
}
