/*
 * Lists the status values a choice can take, each bound for Gson to the string in its annotation.
 */
package com.norlanor.dorvalia.data.entity.choice

import com.google.gson.annotations.SerializedName

enum class ChoiceStatusCode {
    @SerializedName("recommend") RECOMMEND,
    @SerializedName("choice") CHOICE,
    @SerializedName("waiting") WAITING,
    @SerializedName("timed") TIMED,
    @SerializedName("reload") RELOAD,
    @SerializedName("failed") FAILED,
    @SerializedName("warned") WARNED,
    @SerializedName("turn_off") TURNOFF,
    @SerializedName("offline") OFFLINE,
    /**
     * With no serialized name, Gson matches this constant by its own name.
     */
    EMPTY
}
