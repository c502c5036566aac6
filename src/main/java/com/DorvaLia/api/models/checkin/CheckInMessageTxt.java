/*
 * Plain Gson-mapped text of one message. It does not extend BaseModel, and its flag tells whether
 * the current user sent it.
 */
package com.DorvaLia.api.models.checkin;

import com.google.gson.annotations.SerializedName;

public class CheckInMessageTxt {
    @SerializedName("is_my_message")
    public boolean isMyMessage;
    @SerializedName("content")
    public String content;

    public String getContent() {
        return content;
    }

    public boolean isMyMessage() {
        return isMyMessage;
    }
}
