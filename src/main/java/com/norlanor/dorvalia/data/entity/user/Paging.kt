/*
 * Wraps the paging cursors of a list response.
 */
package com.norlanor.dorvalia.data.entity.user

import com.google.gson.annotations.SerializedName

data class Paging (
    @SerializedName("cursors")
    val cursors: Cursors = Cursors()
)
