/*
 * Answer kinds that Gson reads from the strings "text" and "input".
 */
package com.norlanor.dorvalia.data.entity.cs

import com.google.gson.annotations.SerializedName

enum class CsAnswerType {
    @SerializedName("text") TEXT,
    @SerializedName("input") INPUT
}
