/*
 * Holds the "msg" and "type" strings that Gson reads from a response, and returns both unchanged
 * through plain getters on top of BaseModel.
 */
package com.norlanor.dorvalia.data.entity.fieldcheck;

import com.google.gson.annotations.SerializedName;
import com.norlanor.dorvalia.data.entity.BaseModel;

public class CheckNickName extends BaseModel {

    @SerializedName("msg")
    private String msg;
    @SerializedName("type")
    private String type;

    public String getMsg() {
        return msg;
    }

    public String getType() {
        return type;
    }
}
