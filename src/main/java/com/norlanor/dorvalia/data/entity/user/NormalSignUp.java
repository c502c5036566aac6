/*
 * Gson-mapped sign-up response on BaseModelV2 that exposes only the "token" string, which is null
 * when the key is absent.
 */
package com.norlanor.dorvalia.data.entity.user;

import com.google.gson.annotations.SerializedName;
import com.norlanor.dorvalia.data.entity.BaseModelV2;

public class NormalSignUp extends BaseModelV2 {
    @SerializedName("token")
    private String token;

    public String getToken() {
        return token;
    }
}
