/*
 * Carries the consent value from the response as a raw string, with no parsing or validation.
 */
package com.DorvaLia.api.models.users;

import com.DorvaLia.api.models.BaseModel;
import com.google.gson.annotations.SerializedName;

public class ConsentLocTos extends BaseModel {
    @SerializedName("consent")
    private String consent;

    public String getConsent() {
        return consent;
    }
}
