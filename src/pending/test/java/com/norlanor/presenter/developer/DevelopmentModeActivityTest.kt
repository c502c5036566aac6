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
        // The saved token shows at once, before Firebase's own fetch answers.
        val controller = Robolectric.buildActivity(DevelopmentModeActivity::class.java).create()
        val activity = controller.get()
        assertEquals("token-1", activity.findViewById<TextView>(R.id.text_push_token)!!.text.toString())
        controller.start().resume().visible()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(FeatureFlag.Undefined.name, activity.findViewById<TextView>(R.id.text_choice_feature_flag)!!.text.toString())

        activity.findViewById<android.view.View>(R.id.layout_choose_feature_flag_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        shadowOf(dialog.listView).performItemClick(FeatureFlag.entries.indexOf(FeatureFlag.Enabled))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(FeatureFlag.Enabled.name, activity.findViewById<TextView>(R.id.text_choice_feature_flag)!!.text.toString())
    }
}
