package unnamed

import android.content.Context
import dagger.hilt.android.EntryPointAccessors

/** The application component's attribution tracker (ProviderComponent id 3), resolved on first use. */
object AirbridgeFactory {
    fun airBridgeUtils(context: Context): Lazy<AirbridgeTracker> = lazy {
        EntryPointAccessors.fromApplication(context, ScopeOwner::class.java).provideNetworkConfig()
    }
}
