/*
 * Three int amounts from the usage_options object, each read as 0 when its key is missing.
 */
package com.DorvaLia.api.models.voice;

import com.DorvaLia.api.models.BaseModel;
import com.google.gson.annotations.SerializedName;

public class MetaDataUseCandy extends BaseModel {
    @SerializedName("play_story_voice")
    private int playStoryVoice;

    /**
     * Read from your_voice_profile_select, and previousUserCandy from your_voice_previous_voice.
     */
    @SerializedName("your_voice_profile_select")
    private int profileOpenCandy;

    @SerializedName("your_voice_previous_voice")
    private int previousUserCandy;

    public int getPlayStoryVoice() {
        return playStoryVoice;
    }

    public int getPreviousUserCandy() {
        return previousUserCandy;
    }

    public int getProfileOpenCandy() {
        return profileOpenCandy;
    }
}
