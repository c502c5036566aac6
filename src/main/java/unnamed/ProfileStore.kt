package unnamed

import android.content.Context

/** Profile store (ProviderComponent id 58) over cards and preferences; the chat screen reads the user's stored info from [store]. */
class ProfileStore(
    private val context: Context,
    private val cardApi: CardApi,
    @JvmField val store: PreferenceManager
)
