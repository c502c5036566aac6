/*
 * Maps one push group and its integer is_on flag from JSON.
 */
package com.norlanor.dorvalia.data.entity.setting

import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.BaseModel

data class Push (
    @SerializedName("push_group") val pushGroup: String,
    @SerializedName("is_on") private val isOn: Int
) : BaseModel() {
    /**
     * Only 1 means on; any other value reads as off.
     */
    fun isOn() : Boolean {return isOn == 1}
}
