/*
 * Gson-mapped manifest giving a version and a base URL, plus one string file entry for each of
 * five locale keys in the nested Files type; these fields are declared non-null and have no
 * defaults.
 */
package com.norlanor.dorvalia.data.entity.location

import com.google.gson.annotations.SerializedName

data class LocationManifest(
    @SerializedName("version") val version: String,
    @SerializedName("base_url") val baseUrl: String,
    @SerializedName("files") val files: Files
) {
    data class Files(
        @SerializedName("ko_KR") val koKR: String,
        @SerializedName("en_US") val enUS: String,
        @SerializedName("ja_JP") val jaJP: String,
        @SerializedName("zh_TW") val zhTW: String,
        @SerializedName("vi_VN") val viVN: String,
    )
}
