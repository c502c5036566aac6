package com.DorvaLia

/**
 * What Android's build would generate for the app: the build's id of the push key, against which
 * PushTokenRegistrar checks the key its token was last registered under. The tree gives no value.
 */
object BuildConfig {
    const val KEY_BUILD_ID = 1

    /** The app's version name, which the server's stable version (1.0 on the stub) is compared with. */
    const val VERSION_NAME = "1.0"
}
