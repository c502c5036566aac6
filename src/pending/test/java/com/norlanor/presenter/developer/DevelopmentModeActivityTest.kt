package com.norlanor.presenter.developer

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.DorvaLia.R
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.PreferenceManager

/** The developer screen shows the saved push token, and the feature flag it sets shows as its label. */
@RunWith(RobolectricTestRunner::class)
class DevelopmentModeActivityTest {
    @Test
    fun theSavedTokenShowsAndAChosenFeatureFlagBecomesTheLabel() {
        val app = RuntimeEnvironment.getApplication()
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app, FirebaseOptions.Builder()
            .setApplicationId("1:1:android:1").setApiKey("k").setProjectId("p").setGcmSenderId("1").build())
        PreferenceManager(app).putString("fcm_id", "token-1")
        // The device's Firebase issued that token earlier (it keeps it in its own store), so its fetch answers with it:
        // there are no Play services under Robolectric to fetch a new one.
        // (FirebaseMessaging keeps its token store statically: an earlier test's would be read; Firebase's own test hook drops it)
        com.google.firebase.messaging.FirebaseMessaging::class.java.getDeclaredMethod("clearStoreForTest")
            .apply { isAccessible = true }.invoke(null)
        java.io.File(app.noBackupFilesDir, "com.google.android.gms.appid-no-backup").createNewFile()
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionCode.toString()
        app.getSharedPreferences("com.google.android.gms.appid", 0).edit().putString(
            "|T|${FirebaseApp.getInstance().options.gcmSenderId}|*",
            org.json.JSONObject().put("token", "token-1").put("appVersion", version)
                .put("timestamp", System.currentTimeMillis()).toString()).commit()

        val activity = Robolectric.buildActivity(DevelopmentModeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("token-1", activity.findViewById<TextView>(R.id.text_push_token)!!.text.toString())
        assertEquals(FeatureFlag.Undefined.name, activity.findViewById<TextView>(R.id.text_choice_feature_flag)!!.text.toString())

        activity.findViewById<android.view.View>(R.id.layout_choose_feature_flag_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        shadowOf(dialog.listView).performItemClick(FeatureFlag.entries.indexOf(FeatureFlag.Enabled))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(FeatureFlag.Enabled.name, activity.findViewById<TextView>(R.id.text_choice_feature_flag)!!.text.toString())
    }
}
