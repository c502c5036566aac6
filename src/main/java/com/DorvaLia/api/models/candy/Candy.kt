/*
 * Wraps the candy settings that Gson reads from the JSON "data" key.
 */
package com.DorvaLia.api.models.candy

import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName

data class Candy(
    @SerializedName("data")
    val candyData: CandyData
) : BaseModel()
