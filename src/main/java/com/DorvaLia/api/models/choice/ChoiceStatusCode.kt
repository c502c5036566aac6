/*
 * Maps status strings from JSON onto these constants, with "turn_off" read into TURNOFF.
 */
package com.DorvaLia.api.models.choice

import com.google.gson.annotations.SerializedName

enum class ChoiceStatusCode {
    @SerializedName("choice") CHOICE,
    @SerializedName("waiting") WAITING,
    @SerializedName("timed") TIMED,
    @SerializedName("reload") RELOAD,
    @SerializedName("failed") FAILED,
    @SerializedName("warned") WARNED,
    @SerializedName("turn_off") TURNOFF,
    @SerializedName("offline") OFFLINE,
    /**
     * EMPTY has no serialized name, so Gson matches it by its constant name.
     */
    EMPTY
}
