package unnamed

import android.content.Context

/** Profile store (ProviderComponent id 58) over cards and preferences; no caller reads a member of it yet. */
class ProfileStore(
    private val context: Context,
    private val cardApi: CardApi,
    private val preferenceManager: PreferenceManager
)
