package com.norlanor

import android.content.ContentProvider
import android.content.pm.PackageManager
import android.provider.Settings
import dagger.hilt.android.EntryPointAccessors
import unnamed.AnalyticsLogger
import unnamed.ApiRequest
import unnamed.DefaultValueProvider

/**
 * The app under Robolectric, which takes a Test<Application> class in place of the manifest's Global. Android installs
 * the manifest's content providers before Application.onCreate; Robolectric does not, so this does it first (as
 * Android does: FirebaseInitProvider starts the default Firebase app that Global.onCreate reads), then runs Global.
 * A device also has an ANDROID_ID, which Robolectric's lacks: this one gets a fixed one.
 * Android starts each application in a new process; Robolectric runs every test's in one, so the app's once-a-process
 * values bound to a server (Kotlin lazies: ApiRequest's base URL, the analytics logger's event client) are made anew.
 */
class TestGlobal : Global() {
    override fun onCreate() {
        Settings.Secure.putString(contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers?.forEach { info ->
            (Class.forName(info.name).getDeclaredConstructor().newInstance() as ContentProvider).attachInfo(this, info)
        }
        super.onCreate()
        renew(ApiRequest.baseUrlLazy, DefaultValueProvider())
        renew(AnalyticsLogger::class.java.getDeclaredField("eventClient\$delegate").apply { isAccessible = true }.get(null) as Lazy<*>) {
            EntryPointAccessors.fromApplication(this, AnalyticsLogger.EventClientProvider::class.java).getEventClient()
        }
    }

    private fun renew(lazy: Lazy<*>, initializer: () -> Any?) {
        lazy.javaClass.getDeclaredField("initializer").apply { isAccessible = true }.set(lazy, initializer)
        lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }
            .set(lazy, Class.forName("kotlin.UNINITIALIZED_VALUE").getField("INSTANCE").get(null))
    }
}
