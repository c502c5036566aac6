/*
 * Gson model of one push group's on/off state. The raw int is private and read through isOn(),
 * which treats only 1 as on.
 */
package com.DorvaLia.api.models.settings

import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName

data class Push(
        @field:SerializedName("push_group") val pushGroup: String,
        @field:SerializedName("is_on") private val isOn: Int)
    : BaseModel() {
    fun isOn(): Boolean {
        return isOn == 1
    }
}
