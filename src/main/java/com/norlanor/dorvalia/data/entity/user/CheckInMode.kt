/*
 * Holds one check-in mode string, read from JSON key "mode" and empty when absent.
 */
package com.norlanor.dorvalia.data.entity.user

import com.norlanor.dorvalia.data.entity.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * JvmOverloads gives Java callers a no-argument constructor using the empty default.
 */
data class CheckInMode @JvmOverloads constructor(
    @SerializedName("mode") val mode: String = "",
) : BaseModel()
