/*
 * Holds three integer candy amounts that Gson fills from JSON using the annotation keys rather
 * than the field names. Nothing sets them after parsing, so callers only read them through the
 * getters.
 */
package com.norlanor.dorvalia.data.entity.voice;

import com.google.gson.annotations.SerializedName;
import com.norlanor.dorvalia.data.entity.BaseModel;

public class MetaDataUseCandy extends BaseModel {

    @SerializedName("your_voice_profile_select")
    private int profileOpenCandy;

    @SerializedName("play_story_voice")
    private int playStoryVoice;

    @SerializedName("your_voice_previous_voice")
    private int previousUserCandy;

    public int getProfileOpenCandy() {
        return profileOpenCandy;
    }

    public int getPlayStoryVoice() {
        return playStoryVoice;
    }

    public int getPreviousUserCandy() {
        return previousUserCandy;
    }

}
