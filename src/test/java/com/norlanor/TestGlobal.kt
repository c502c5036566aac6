package com.norlanor

import android.content.ContentProvider
import android.content.pm.PackageManager
import android.provider.Settings

/**
 * The app under Robolectric, which takes a Test<Application> class in place of the manifest's Global. Android installs
 * the manifest's content providers before Application.onCreate; Robolectric does not, so this does it first (as
 * Android does: FirebaseInitProvider starts the default Firebase app that Global.onCreate reads), then runs Global.
 * A device also has an ANDROID_ID, which Robolectric's lacks: this one gets a fixed one.
 */
class TestGlobal : Global() {
    override fun onCreate() {
        Settings.Secure.putString(contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers?.forEach { info ->
            (Class.forName(info.name).getDeclaredConstructor().newInstance() as ContentProvider).attachInfo(this, info)
        }
        super.onCreate()
    }
}
