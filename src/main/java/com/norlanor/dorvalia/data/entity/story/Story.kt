/*
 * Groups photo-upload models: UploadPhotoParent fixes BaseModelV2's type argument to UploadPhoto,
 * whose two string fields map from snake_case keys.
 */
package com.norlanor.dorvalia.data.entity.story

import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.BaseModelV2

object Story {
    class UploadPhotoParent: BaseModelV2<UploadPhoto>()
    data class UploadPhoto(
        @SerializedName("content_url")
        val contentUrl: String,
        @SerializedName("file_name")
        val fileName: String
    )
}
