/*
 * Holds one matched voice record that Gson fills from JSON, with the annotation keys mapped onto
 * differently named fields and a nested user-info object. Every field is read through a getter,
 * and the like count is the only field that can change after parsing.
 */
package com.norlanor.dorvalia.data.entity.voice;

import com.google.gson.annotations.SerializedName;
import com.norlanor.dorvalia.data.entity.BaseModel;

public class MetaDataMatched extends BaseModel {

    @SerializedName("voice_story_idx")
    private int voiceIdx;

    @SerializedName("created_time")
    private String createdTime;

    @SerializedName("filename")
    private String filename;

    @SerializedName("liked_amount")
    private int likeCount;

    @SerializedName("max_like")
    private int maxLike;

    @SerializedName("sent_at")
    private String sendTime;

    @SerializedName("user_idx")
    private int userIdx;

    @SerializedName("can_play")
    private boolean canPlay;

    @SerializedName("user_info")
    private MetaDataUserInfo voiceUserInfo;

    public int getVoiceIdx() {
        return voiceIdx;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getFilename() {
        return filename;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getMaxLike() {
        return maxLike;
    }

    public String getSendTime() {
        return sendTime;
    }

    public int getUserIdx() {
        return userIdx;
    }

    public MetaDataUserInfo getVoiceUserInfo() {
        return voiceUserInfo;
    }

    public boolean isCanPlay() {
        return canPlay;
    }

    /**
     * Stores the new count exactly as given, with no bound against maxLike. Every other field
     * keeps its parsed value.
     */
    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }
}
