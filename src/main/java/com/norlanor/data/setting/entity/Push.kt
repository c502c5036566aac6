/*
 * Gson-mapped push group setting; isOn() turns the integer is_on field into a boolean.
 */
package com.norlanor.data.setting.entity

import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName

data class Push(
    @SerializedName("push_group") val pushGroup: String,
    @SerializedName("is_on") private val isOn: Int
) : BaseModel() {
    fun isOn(): Boolean {
        // Only 1 counts as on.
        return this.isOn == 1
    }
}
