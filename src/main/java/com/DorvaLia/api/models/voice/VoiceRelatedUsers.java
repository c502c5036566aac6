/*
 * One related-voice entry with entry and user indexes, a voice story index, a creation time,
 * profile and voice details, and three int flags exposed as booleans. It can be filled by Gson or
 * built directly through the full constructor.
 */
package com.DorvaLia.api.models.voice;

import com.DorvaLia.api.models.BaseModel;
import com.google.gson.annotations.SerializedName;

public class VoiceRelatedUsers extends BaseModel {
    @SerializedName("idx")
    private int idx;

    @SerializedName("user_idx")
    private int userIdx;

    @SerializedName("created_time")
    private String createdTime;

    @SerializedName("user_info")
    private MetaDataUserInfo userInfo;

    @SerializedName("voice")
    private MetaDataMyVoice userVoiceInfo;

    @SerializedName("voice_playable")
    private int voicePlayable;

    @SerializedName("is_new")
    private int isNew;

    @SerializedName("voice_story_idx")
    private int voiceStoryIdx;

    @SerializedName("profile_opened")
    private int isProfileOpened;

    /**
     * Parameter order differs from field order: voiceStoryIdx comes third, after userIdx, so
     * positional calls must follow this list. The three flags take 1 for true.
     */
    public VoiceRelatedUsers(int idx, int userIdx, int voiceStoryIdx, String createdTime, MetaDataUserInfo userInfo, MetaDataMyVoice userVoiceInfo, int voicePlayable, int isNew, int isProfileOpened) {
        this.idx = idx;
        this.userIdx = userIdx;
        this.voiceStoryIdx = voiceStoryIdx;
        this.createdTime = createdTime;
        this.userInfo = userInfo;
        this.userVoiceInfo = userVoiceInfo;
        this.voicePlayable = voicePlayable;
        this.isNew = isNew;
        this.isProfileOpened = isProfileOpened;
    }

    public int getIdx() {
        return idx;
    }

    public int getUserIdx() {
        return userIdx;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public MetaDataUserInfo getUserInfo() {
        return userInfo;
    }

    public MetaDataMyVoice getUserVoiceInfo() {
        return userVoiceInfo;
    }

    /**
     * Only 1 counts as true for this flag and for isNew and isProfileOpened; e.g. voice_playable 0
     * or 2 gives false.
     */
    public boolean isVoicePlayable() {
        return voicePlayable == 1;
    }

    public boolean isNew() {
        return isNew == 1;
    }


    public boolean isProfileOpened() {
        return isProfileOpened == 1;
    }

    public int getVoiceStoryIdx() {
        return voiceStoryIdx;
    }
}
