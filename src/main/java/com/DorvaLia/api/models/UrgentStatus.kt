/*
 * Gson-mapped login and signup flags, read from JSON keys login and signup, plus constant key
 * names that let each flag be stored separately under its own name.
 */
package com.DorvaLia.api.models

import com.google.gson.annotations.SerializedName

data class UrgentStatus(
    @SerializedName("login")
    val logIn: Boolean,
    @SerializedName("signup")
    val signUp: Boolean
) {
    companion object {
        const val SIGN_UP_URGENT_STATUS_SP_KEY = "urgent_sign_up"
        const val LOG_IN_URGENT_STATUS_SP_KEY = "urgent_log_in"
    }
}
