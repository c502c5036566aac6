/*
 * Gson model of per-user feature switches, a settings version and the user's email, built on
 * BaseModel.
 */
package com.norlanor.data.setting.entity

import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * Field names differ from the JSON keys: todayCard comes from "relationship_status", and
 * displayServiceSettings is the only nullable switch, so it stays null when its key is absent.
 */
data class AppFunctionSetting(

    @SerializedName(value = "relationship_status")
    val todayCard: Boolean,

    @SerializedName(value = "is_live_on")
    val live: Boolean,

    @SerializedName(value = "is_choice_on")
    val choice: Boolean,

    @SerializedName(value = "is_checkin_on")
    val checkIn: Boolean,

    @SerializedName(value = "display_service_on_menu")
    val displayServiceSettings: Boolean?,

    @SerializedName(value = "version")
    val version: Double,

    @SerializedName(value = "email")
    val userEmail: String
) : BaseModel()
