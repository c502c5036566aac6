/*
 * Wraps the response's "data" array as a list of SelfieLabResultData items, and the list is null
 * when the key is absent.
 */
package com.norlanor.dorvalia.data.entity.selfielab;

import com.google.gson.annotations.SerializedName;
import com.norlanor.dorvalia.data.entity.BaseModel;

import java.util.List;

public class SelfieLabResult extends BaseModel {

    @SerializedName("data")
    private List<SelfieLabResultData> datas;

    public List<SelfieLabResultData> getDatas() {
        return datas;
    }

}
