/*
 * Gson-mapped middle tier of the region tree, holding ThirdRegion children that default to an
 * empty list.
 */
package com.norlanor.dorvalia.data.entity.location

import com.google.gson.annotations.SerializedName

data class SecondRegion(
    @SerializedName("id") override val id: Int? = null,
    @SerializedName("name") override val name: String = "",
    @SerializedName("children") override val children: List<ThirdRegion> = emptyList()
) : ParentRegion<ThirdRegion>
