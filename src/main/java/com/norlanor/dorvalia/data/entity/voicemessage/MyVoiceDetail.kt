/*
 * Holds one voice's detail as parsed by Gson, including its audio URL and the texts for the screen
 * header and the delete confirmation. Some fields are renamed from their JSON keys, such as idx to
 * voiceIdx, url to voiceUrl and view_title to headerText.
 */
package com.norlanor.dorvalia.data.entity.voicemessage

import com.google.gson.annotations.SerializedName

data class MyVoiceDetail(

    @SerializedName("idx")
    val voiceIdx: Int,

    @SerializedName("title")
    val title: String,

    @SerializedName("subtitle")
    val subtitle: String?,

    @SerializedName("url")
    val voiceUrl: String,

    @SerializedName("play_count_text")
    val playCountText: String,

    @SerializedName("like_count_text")
    val likeCountText: String,

    @SerializedName("view_title")
    val headerText: String,

    @SerializedName("delete_confirm_message")
    val deleteConfirmMessage: String,

    @SerializedName("delete_button_text")
    val deleteButtonText: String
) : MyVoiceMessageData()
