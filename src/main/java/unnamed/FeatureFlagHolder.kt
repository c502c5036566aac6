package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** The process's feature flag, read by the screens it switches and set from the developer screen. */
object FeatureFlagHolder {
    @JvmField
    val sharedCache = MutableStateFlow<FeatureFlagState.Load>(FeatureFlagState.Loading)
}
