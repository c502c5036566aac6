/*
 * Gson-mapped response model holding a message string and a type string, each read back through a
 * plain getter with no checks.
 */
package com.DorvaLia.api.models.fieldcheck;

import com.DorvaLia.api.models.BaseModel;
import com.google.gson.annotations.SerializedName;

public class CheckNickName extends BaseModel {

    @SerializedName("msg")
    public String msg;

    @SerializedName("type")
    public String type;

    public String getMsg() {
        return msg;
    }

    public String getType() {
        return type;
    }

}
