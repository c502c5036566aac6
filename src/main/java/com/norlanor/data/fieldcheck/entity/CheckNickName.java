/*
 * Gson fills both fields from the JSON keys "msg" and "type", and callers only read them.
 */
package com.norlanor.data.fieldcheck.entity;

import com.DorvaLia.api.models.BaseModel;
import com.google.gson.annotations.SerializedName;

public class CheckNickName extends BaseModel {

    /**
     * Stays null when the JSON has no "msg" key.
     */
    @SerializedName("msg")
    private String msg;

    public String getType() {
        return type;
    }

    @SerializedName("type")
    private String type;

    public String getMsg() {
        return msg;
    }


}
