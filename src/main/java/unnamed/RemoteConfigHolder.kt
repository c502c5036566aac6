package unnamed

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class RemoteConfigHolder(
    val primary: FeatureFlagState,
    val secondary: LocaleSource,
) {
    companion object {
        // Turns escaped "\n" sequences into real line breaks.
        @JvmStatic
        fun FirebaseRemoteConfig.getConfigString(key: String): String {
            // Only the two-character sequence backslash-n is replaced; other escapes stay as they
            // are.
            return getString(key).replace("\\n", "\n")
        }
    }
}
