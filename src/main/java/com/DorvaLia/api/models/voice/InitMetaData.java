/*
 * Initial voice-screen data: the user's own voice, a set of candy amounts read from usage_options,
 * and a storage_new flag.
 */
package com.DorvaLia.api.models.voice;

import com.DorvaLia.api.models.BaseModel;
import com.google.gson.annotations.SerializedName;

public class InitMetaData extends BaseModel {
    @SerializedName("my_voice")
    private MetaDataMyVoice myVoice;

    @SerializedName("usage_options")
    private MetaDataUseCandy useCandy;

    @SerializedName("storage_new")
    private int storageNew;

    public MetaDataMyVoice getMyVoice() {
        return myVoice;
    }

    public MetaDataUseCandy getUseCandy() {
        return useCandy;
    }

    /**
     * Only 1 means true; 0 or a missing key gives false.
     */
    public boolean isStorageNew() {
        return storageNew == 1;
    }
}
