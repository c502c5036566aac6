/*
 * Sign-up response carrying a token string; unlike its neighbours it extends BaseModelV2 rather
 * than BaseModel.
 */
package com.DorvaLia.api.models.users;

import com.norlanor.dorvalia.data.entity.BaseModelV2;
import com.google.gson.annotations.SerializedName;

public class NormalSignUp extends BaseModelV2 {
    @SerializedName("token")
    private String token;

    public String getToken() {
        return token;
    }
}
