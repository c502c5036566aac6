/*
 * Wraps the response's data array as a list of SelfieLabResultData entries; the getter returns
 * null when data is absent.
 */
package com.DorvaLia.api.models.selfielab;

import com.DorvaLia.api.models.BaseModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SelfieLabResult extends BaseModel {
    @SerializedName("data")
    private List<SelfieLabResultData> datas;

    public List<SelfieLabResultData> getDatas() {
        return datas;
    }
}
