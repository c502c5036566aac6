package com.norlanor.dorvalia.data.entity.together

import java.io.File

/** A together post as written: optional photo, the activity asked for, the text and where. */
data class TogetherWriteRequest(
    val photo: File?,
    val activity: String,
    val content: String,
    val lat: Double,
    val lng: Double,
    val location: String
)
