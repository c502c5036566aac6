/*
 * Holds age, idx and gender as parsed by Gson, with zero and empty defaults, and is open for
 * subclasses.
 */
package com.DorvaLia.api.models.users

import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName

open class BaseUserInfo(
    @SerializedName("age") val age: Int = 0,
    @SerializedName("idx") val idx: Int = 0,
    @SerializedName("gender") val gender: String = ""
) : BaseModel() {
    /**
     * MALE and FEMALE are Int codes, while gender is stored as a String.
     */
    companion object {
        const val MALE = 0
        const val FEMALE = 1
    }
}
