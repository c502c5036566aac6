/*
 * Gson-mapped consent answer kept as the raw "consent" string, with isAllowed reading that string
 * as a yes or no flag.
 */
package com.norlanor.dorvalia.data.entity.user;

import com.google.gson.annotations.SerializedName;
import com.norlanor.dorvalia.data.entity.BaseModel;

public class ConsentLocTos extends BaseModel {
    @SerializedName("consent")
    private String consent;

    public String getConsent() {
        return consent;
    }

    /**
     * True only for the exact string "1", so null, "0" and "true" all give false, and the result
     * is returned as a boxed Boolean.
     */
    public Boolean isAllowed() {
        return "1".equals(consent);
    }

    @Override
    public String toString() {
        return "ConsentLocTos{" +
                "consent='" + consent + '\'' +
                '}';
    }
}
