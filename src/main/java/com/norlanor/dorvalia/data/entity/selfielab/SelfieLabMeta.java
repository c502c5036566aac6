/*
 * Gson-mapped metadata that bundles an InitSelfieLabImage set, a nickname, a ThirdPartyAdResponse
 * and an integer flag that is exposed as a boolean.
 */
package com.norlanor.dorvalia.data.entity.selfielab;

import com.google.gson.annotations.SerializedName;
import com.norlanor.dorvalia.data.entity.BaseModel;
import com.norlanor.dorvalia.data.entity.ad.ThirdPartyAdResponse;

public class SelfieLabMeta extends BaseModel {

    @SerializedName("images")
    private InitSelfieLabImage images;
    /**
     * Kept as int because the JSON sends a number, and read only through isFirst.
     */
    @SerializedName("is_first")
    private int isFirst;
    @SerializedName("nickname")
    private String nickName;
    @SerializedName("third_party_ad")
    private ThirdPartyAdResponse thirdPartyAdResponse;

    public InitSelfieLabImage getImages() {
        return images;
    }

    public String getNickName() {
        return nickName;
    }

    public ThirdPartyAdResponse getThirdPartyAdResponse() {
        return thirdPartyAdResponse;
    }

    /**
     * True only when the field equals INTEGER_AS_TRUE inherited from BaseModel, and every other
     * number reads as false.
     */
    public boolean isFirst() {
        return isFirst == INTEGER_AS_TRUE;
    }
}
