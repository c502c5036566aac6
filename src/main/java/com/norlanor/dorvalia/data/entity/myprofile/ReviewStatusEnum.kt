/*
 * Lists the review states Gson reads from the status key of ReviewStatus, each matched by its
 * identical string.
 */
package com.norlanor.dorvalia.data.entity.myprofile

import com.google.gson.annotations.SerializedName

enum class ReviewStatusEnum {
    @SerializedName("REVIEWING")
    REVIEWING,

    @SerializedName("PROFILE_WARN")
    PROFILE_WARN,

    @SerializedName("ADMIN_WARN")
    ADMIN_WARN,

    @SerializedName("DUPLICATION_WARN")
    DUPLICATION_WARN,

    @SerializedName("COUPLE_WARN")
    COUPLE_WARN,

    /**
     * ReviewStatus falls back to this value when status is absent.
     */
    @SerializedName("ACCEPTED")
    ACCEPTED,
}
