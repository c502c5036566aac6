/*
 * Region record mapped by Gson, with a nullable id and a name that defaults to empty.
 */
package com.norlanor.dorvalia.data.entity.location

import com.google.gson.annotations.SerializedName

data class ThirdRegion(
    @SerializedName("id")
    override val id: Int? = null,
    @SerializedName("name")
    override val name: String = ""
): Region
