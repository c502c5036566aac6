package com.DorvaLia.helpers

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import unnamed.UriFileResolver

/**
 * Opens the gallery (request code 2) or the camera (request code 1) for [activity]; the camera writes to [cameraUri],
 * and [toPath] turns a picked or taken picture's uri into a local file path.
 */
class ImagePicker(private val activity: Activity) {
    var cameraUri: Uri? = null
        private set

    fun openGallery() {
        activity.startActivityForResult(Intent(Intent.ACTION_PICK).setType("image/*"), 2)
    }

    fun openCamera() {
        cameraUri = activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())
        activity.startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, cameraUri), 1)
    }

    fun toPath(uri: Uri?): String? = uri?.let { UriFileResolver.resolve(activity, it).path }
}
