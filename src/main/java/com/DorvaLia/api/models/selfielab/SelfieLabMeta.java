/*
 * Model pairing a nickname with an InitSelfieLabImage set of image lists and a first-time flag
 * read from the response.
 */
package com.DorvaLia.api.models.selfielab;

import com.DorvaLia.api.models.BaseModel;
import com.google.gson.annotations.SerializedName;

public class SelfieLabMeta extends BaseModel {
    @SerializedName("nickname")
    private String nickName;
    @SerializedName("images")
    private InitSelfieLabImage images;

    @SerializedName("is_first")
    private int isFirst;

    public InitSelfieLabImage getImages() {
        return images;
    }

    public String getNickName() {
        return nickName;
    }

    /**
     * The flag arrives as an int: only 1 gives true, so 0, 2 or a missing key (left at 0) all give
     * false.
     */
    public boolean isFirst() {
        return isFirst == 1;
    }
}
