/*
 * Groups story upload types: UploadPhotoParent is BaseModelV2 typed to UploadPhoto, which Gson
 * fills from content_url and file_name.
 */
package com.DorvaLia.api.models.story

import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.google.gson.annotations.SerializedName

class Story {
    class UploadPhotoParent : BaseModelV2<UploadPhoto>()

    data class UploadPhoto @JvmOverloads constructor(
        @SerializedName("content_url")
        val contentUrl: String,
        @SerializedName("file_name")
        val fileName: String
    )
}
