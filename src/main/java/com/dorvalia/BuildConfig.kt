package com.DorvaLia

/**
 * What Android's build would generate for the app: the build's id of the push key, against which
 * PushTokenRegistrar checks the key its token was last registered under. The tree gives no value.
 */
object BuildConfig {
    const val KEY_BUILD_ID = 1
}
