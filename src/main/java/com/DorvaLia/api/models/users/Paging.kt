/*
 * Wraps the Cursors object read from the cursors key, defaulting to Cursors().
 */
package com.DorvaLia.api.models.users

import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.user.Cursors

data class Paging(
    @SerializedName("cursors")
    val cursors: Cursors = Cursors()
)
