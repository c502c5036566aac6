/*
 * Page of related-voice results: the data object plus an int has_more flag.
 */
package com.DorvaLia.api.models.voice;

import com.DorvaLia.api.models.BaseModel;
import com.google.gson.annotations.SerializedName;

public class VoiceRelatedData extends BaseModel {
    @SerializedName("data")
    private VoiceRelatedSubData data;

    @SerializedName("has_more")
    private int hasMore;

    public VoiceRelatedSubData getData() {
        return data;
    }

    /**
     * True only when has_more is 1; 0 or a missing key gives false.
     */
    public boolean isHasMore() {
        return hasMore == 1;
    }
}
