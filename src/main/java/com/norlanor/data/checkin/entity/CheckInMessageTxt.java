/*
 * Holds one message text and whether the current user wrote it. Unlike the other entities here, it
 * does not extend BaseModel.
 */
package com.norlanor.data.checkin.entity;

import com.google.gson.annotations.SerializedName;

public class CheckInMessageTxt {

    @SerializedName("content")
    private String content;
    @SerializedName("is_my_message")
    private boolean isMyMessage;

    public String getContent() {
        return content;
    }

    public boolean isMyMessage() {
        return isMyMessage;
    }
}
