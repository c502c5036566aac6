/*
 * A voice entry with its file name, numeric status and status text; getStatusEnum turns the text
 * into a VoiceStatusEnum.
 */
package com.DorvaLia.api.models.voice;

import android.text.TextUtils;

import com.DorvaLia.api.models.BaseModel;
import com.google.gson.annotations.SerializedName;

public class MetaDataMyVoice extends BaseModel {
    /**
     * The filename key is stored here and returned by getVoiceUrl.
     */
    @SerializedName("filename")
    private String voiceUrl;

    @SerializedName("status")
    private int status;

    @SerializedName("status_text")
    private String statusText;

    public int getStatus() {
        return status;
    }

    /**
     * Matches status_text exactly, e.g. "expired" gives EXPIRED. Any other text, including null,
     * throws IllegalStateException, and INIT or UNREGISTERED are never returned, so callers must
     * be ready for the exception.
     */
    public VoiceStatusEnum getStatusEnum() {
        if (TextUtils.equals(statusText, "valid")) {
            return VoiceStatusEnum.VALID;
        } else if (TextUtils.equals(statusText, "blinded_by_reports")) {
            return VoiceStatusEnum.BLINDED_BY_REPORTS;
        } else if (TextUtils.equals(statusText, "deleted_by_admin")) {
            return VoiceStatusEnum.DELETED_BY_ADMIN;
        } else if (TextUtils.equals(statusText, "expired")) {
            return VoiceStatusEnum.EXPIRED;
        } else {
            throw new IllegalStateException();
        }
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }
}
