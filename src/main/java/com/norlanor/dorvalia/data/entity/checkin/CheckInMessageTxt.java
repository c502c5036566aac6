/*
 * A single message text and whether it is one's own, read from JSON. It does not extend BaseModel,
 * so it carries no retCode.
 */
package com.norlanor.dorvalia.data.entity.checkin;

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
