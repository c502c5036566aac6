package com.DorvaLia.api.models.users

import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName

data class CheckInMode @JvmOverloads constructor(
    @SerializedName("mode") val mode: String = "",
) : BaseModel()
