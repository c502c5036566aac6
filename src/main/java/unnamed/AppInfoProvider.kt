package unnamed

import android.content.Context

/** App information (ProviderComponent id 68), read by UserRepositoryImpl; no caller reads a member of it yet. */
interface AppInfoProvider

class AppInfoProviderImpl(private val context: Context) : AppInfoProvider
