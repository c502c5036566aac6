package com.norlanor.presenter.photo.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A photo the profile already has, handed to the photo screen under extra_images: its stored name and its url. */
@Parcelize
data class UploadedPhoto(val name: String, val uri: String) : Parcelable
