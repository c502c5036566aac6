/*
 * Wraps the "version_info" object, defaulting to an all-default AppVersion.
 */
package com.norlanor.data.setting.entity

import com.google.gson.annotations.SerializedName

data class AppSettings(
    @SerializedName("version_info")
    val appVersion: AppVersion = AppVersion()
)
