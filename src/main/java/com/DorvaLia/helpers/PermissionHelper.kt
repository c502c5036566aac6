package com.DorvaLia.helpers

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import unnamed.UriFileResolver

/**
 * Picks one picture from the gallery for [activity]: [register] asks for the read permission (or goes on at once when
 * it is granted), [dispatcher] opens the gallery once it is, and [onActivityResult] hands the picked file's path on.
 */
class PermissionHelper(private val activity: Activity) {
    lateinit var dispatcher: PermissionRequestHandler
    private var onPicked: ((String) -> Unit)? = null
    var requestCode = 0
        private set

    fun register(onPicked: (String) -> Unit, dispatcher: PermissionRequestHandler, requestCode: Int) {
        this.onPicked = onPicked
        this.dispatcher = dispatcher
        this.requestCode = requestCode
        if (ContextCompat.checkSelfPermission(activity, PERMISSION) == PackageManager.PERMISSION_GRANTED) {
            openGallery()
        } else {
            ActivityCompat.requestPermissions(activity, arrayOf(PERMISSION), requestCode)
        }
    }

    fun openGallery() {
        activity.startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), requestCode)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val uri = data?.data
        if (requestCode != this.requestCode || resultCode != Activity.RESULT_OK || uri == null) return
        onPicked?.invoke(UriFileResolver.resolve(activity, uri).path)
    }

    companion object {
        val PERMISSION = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES
        else Manifest.permission.READ_EXTERNAL_STORAGE
    }
}

/** The permission answer of [PermissionHelper]'s request: granted opens the gallery, refused leaves the screen as it is. */
class PermissionRequestHandler(private val helper: PermissionHelper) {
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == helper.requestCode && grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) helper.openGallery()
    }
}
