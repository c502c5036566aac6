/*
 * Reads Global.instance when initialized, but builds the single FeatureFlagState lazily on first
 * access.
 */
package unnamed

import com.norlanor.Global

val sharedCache: FeatureFlagState by Global.instance.let { global ->
    lazy { FeatureFlagState(global) }
}
