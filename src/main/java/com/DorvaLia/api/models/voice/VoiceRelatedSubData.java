/*
 * Inner payload of VoiceRelatedData holding the user's own voice and the list of VoiceRelatedUsers
 * entries; each getter returns null when its key is absent.
 */
package com.DorvaLia.api.models.voice;

import com.DorvaLia.api.models.BaseModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VoiceRelatedSubData extends BaseModel {
    @SerializedName("my_voice")
    private MetaDataMyVoice myVoice;

    @SerializedName("list")
    private List<VoiceRelatedUsers> voiceRelatedUsers;

    public MetaDataMyVoice getMyVoice() {
        return myVoice;
    }

    public List<VoiceRelatedUsers> getVoiceRelatedUsers() {
        return voiceRelatedUsers;
    }
}
