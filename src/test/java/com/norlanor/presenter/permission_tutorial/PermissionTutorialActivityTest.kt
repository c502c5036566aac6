/*
 * Opens PermissionTutorialActivity with CAMERA in its "permissions" extra, taps agree, builds the
 * TedPermissionActivity that the tap starts, and checks both outcomes. The button's text already
 * depends on the permission state before the tap. When the permission is already held, the
 * tutorial finishes with result code 1001. When the request is denied, the app details settings
 * screen is started.
 */
package com.norlanor.presenter.permission_tutorial

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import com.DorvaLia.R
import com.dorvalia.designsystem.component.DorvaLiaButton
import com.gun0912.tedpermission.TedPermissionActivity
import com.gun0912.tedpermission.provider.TedPermissionProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The permission tutorial asks for the permissions it is given: all granted returns to its caller, one refused opens the app's settings. */
@RunWith(RobolectricTestRunner::class)
class PermissionTutorialActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun startTedPermission() {
        // as the app's start creates the library's provider (Robolectric creates a manifest's providers on use)
        Robolectric.buildContentProvider(TedPermissionProvider::class.java).create()
    }

    /**
     * The "permissions" extra carries the list the tutorial asks for; here it is only CAMERA.
     */
    private fun open(): PermissionTutorialActivity = Robolectric.buildActivity(PermissionTutorialActivity::class.java,
        Intent(app, PermissionTutorialActivity::class.java).putStringArrayListExtra("permissions", arrayListOf(Manifest.permission.CAMERA))
    ).setup().get()

    /** Agrees on the tutorial (a one-tap design-system button); TedPermission's screen asks and answers. */
    private fun agree(tutorial: PermissionTutorialActivity): TedPermissionActivity {
        // The design-system button wraps its clickable view as child 0, so the tap goes to that
        // child.
        val tap = tutorial.findViewById<DorvaLiaButton>(R.id.button_agree)!!.getChildAt(0)
        tap.performClick(); shadowOf(Looper.getMainLooper()).idle()
        // Builds the library's request screen from the intent the tutorial started, then idles so
        // it can check and request.
        val ask = Robolectric.buildActivity(TedPermissionActivity::class.java, shadowOf(tutorial).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return ask
    }

    @Test
    fun grantedPermissionsShowNextAndReturnTheRequest() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val tutorial = open()
        assertEquals(app.getString(R.string.next), tutorial.findViewById<DorvaLiaButton>(R.id.button_agree)!!.tapMainText.toString())

        agree(tutorial)

        // With CAMERA already granted, no answer is needed and the tutorial returns 1001 to its
        // caller.
        assertEquals(1001, shadowOf(tutorial).resultCode)
        assertTrue(tutorial.isFinishing)
    }

    @Test
    fun aRefusedPermissionOpensTheAppsSettings() {
        val tutorial = open()
        assertEquals(app.getString(R.string.permission_agree_to_go), tutorial.findViewById<DorvaLiaButton>(R.id.button_agree)!!.tapMainText.toString())

        val ask = agree(tutorial)
        // Feeds a denial with the library's request code, as the system would after asking.
        ask.onRequestPermissionsResult(TedPermissionActivity.REQ_CODE_PERMISSION_REQUEST, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(tutorial).nextStartedActivity.action)
    }
}
