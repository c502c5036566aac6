package unnamed

import android.content.Context

/**
 * Builds a WindowMetrics from a context and view holder params.
 */
interface HolderFactory2 {

    fun create(context: Context, params: ViewHolderParams): WindowMetrics
}
