package com.DorvaLia.api.models.users

import com.google.gson.annotations.SerializedName

/**
 * A missing cursors key falls back to a default Cursors instance.
 */
data class Paging(
    @SerializedName("cursors")
    val cursors: Cursors = Cursors()
)
