/*
 * Gson model of app feature switches, plus a version number and the user's email, extending
 * BaseModel. displayServiceSettings is the only flag declared nullable, so callers must handle it
 * having no value.
 */
package com.DorvaLia.api.models.settings

import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName

data class AppFunctionSetting(
    @SerializedName("relationship_status")
    val todayCard: Boolean,
    @SerializedName("is_live_on")
    val live: Boolean,
    @SerializedName("is_choice_on")
    val choice: Boolean,
    @SerializedName("is_checkin_on")
    val checkIn: Boolean,
    @SerializedName("display_service_on_menu")
    val displayServiceSettings: Boolean?,
    @SerializedName("version")
    val version: Double,
    @SerializedName("email")
    val userEmail: String


) : BaseModel()
