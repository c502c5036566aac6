/*
 * Reads the subtitle string from a voice-record response; null when the key is absent.
 */
package com.DorvaLia.api.models.voice;

import com.DorvaLia.api.models.BaseModel;
import com.google.gson.annotations.SerializedName;

public class VoiceRecordSubTitle extends BaseModel {
    @SerializedName("subtitle")
    private String subtitle;

    public String getSubtitle() {
        return subtitle;
    }
}
