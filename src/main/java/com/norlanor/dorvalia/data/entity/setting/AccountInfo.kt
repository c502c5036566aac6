/*
 * Holds account details parsed from JSON; snsType defaults to -1, and only 0 counts as an email
 * account.
 */
package com.norlanor.dorvalia.data.entity.setting

import com.google.gson.annotations.SerializedName

data class AccountInfo(
		@SerializedName("email")
		val email: String? = null,
		@SerializedName("paused")
		val paused: Boolean = false,
		@SerializedName("sns_type")
		val snsType: Int = -1
) {
	fun isEmailAccount(): Boolean = snsType == 0
}
