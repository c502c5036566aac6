/*
 * Describes one matched voice story: its index, send and creation times, like counts, file name,
 * playability and the sender's MetaDataUserInfo. Only likeCount can be changed after parsing,
 * through setLikeCount.
 */
package com.DorvaLia.api.models.voice;

import com.DorvaLia.api.models.BaseModel;
import com.google.gson.annotations.SerializedName;

public class MetaDataMatched extends BaseModel {
    @SerializedName("voice_story_idx")
    private int voiceIdx;

    @SerializedName("sent_at")
    private String sendTime;

    /**
     * Parsed from liked_amount and replaceable later through setLikeCount.
     */
    @SerializedName("liked_amount")
    private int likeCount;

    @SerializedName("max_like")
    private int maxLike;

    @SerializedName("user_info")
    private MetaDataUserInfo voiceUserInfo;

    @SerializedName("user_idx")
    private int userIdx;

    @SerializedName("can_play")
    private boolean canPlay;

    @SerializedName("filename")
    private String filename;

    @SerializedName("created_time")
    private String createdTime;

    public String getCreatedTime() {
        return createdTime;
    }

    public String getFilename() {
        return filename;
    }

    public boolean isCanPlay() {
        return canPlay;
    }

    public int getVoiceIdx() {
        return voiceIdx;
    }

    public String getSendTime() {
        return sendTime;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getMaxLike() {
        return maxLike;
    }

    public MetaDataUserInfo getVoiceUserInfo() {
        return voiceUserInfo;
    }

    public int getUserIdx() {
        return userIdx;
    }

    /**
     * Overwrites the parsed liked_amount in this object only; no request is made here and maxLike
     * stays unchanged.
     */
    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }
}
