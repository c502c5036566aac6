package unnamed

import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig

/** Switches the server turns through Firebase Remote Config. */
class FeatureFlags private constructor() {
    /** Sign-up goes on to the renewed profile form (NewSignUpProfileActivity) instead of the older one. */
    fun isRenewal(): Boolean = Firebase.remoteConfig.getBoolean("is_signup_renewal")

    companion object {
        @JvmField
        val instance = FeatureFlags()
    }
}
