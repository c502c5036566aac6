/*
 * Wraps the matched object of a voice-match response as MetaDataMatched; null when matched is
 * absent.
 */
package com.DorvaLia.api.models.voice;

import com.DorvaLia.api.models.BaseModel;
import com.google.gson.annotations.SerializedName;

public class MatchVoice extends BaseModel {
    @SerializedName("matched")
    private MetaDataMatched voiceMatched;

    public MetaDataMatched getVoiceMatched() {
        return voiceMatched;
    }
}
