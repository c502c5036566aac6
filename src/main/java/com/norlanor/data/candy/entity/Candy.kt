/*
 * Holds the object that Gson reads from the JSON key "data".
 */
package com.norlanor.data.candy.entity

import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName

data class Candy(
    @SerializedName("data") val candyData: CandyData
) : BaseModel()
