/*
 * Wraps version_info, falling back to an AppVersion built from its defaults.
 */
package com.norlanor.dorvalia.data.entity.setting

import com.google.gson.annotations.SerializedName

data class AppSettings(
		@SerializedName("version_info")
		val appVersion: AppVersion = AppVersion()
)
