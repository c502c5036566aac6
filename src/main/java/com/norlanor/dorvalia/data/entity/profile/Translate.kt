/*
 * Wraps the translated text from the JSON key translated, which may be null.
 */
package com.norlanor.dorvalia.data.entity.profile

import com.google.gson.annotations.SerializedName

data class Translate(@SerializedName("translated") val translated: String? = "")
