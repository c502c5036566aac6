/*
 * Carries feature switches, a version and the user's email parsed from JSON. todayCard is read
 * from the relationship_status key, and displayServiceSettings is the only nullable switch, so
 * readers must handle null.
 */
package com.norlanor.dorvalia.data.entity.setting

import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.BaseModel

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
