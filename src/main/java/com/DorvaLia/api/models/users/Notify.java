package com.DorvaLia.api.models.users;

import com.DorvaLia.api.models.BaseModel;
import com.google.gson.annotations.SerializedName;

public class Notify extends BaseModel {

    //region Fields

    @SerializedName("count")
    private int count;

    //endregion

    //region Public Method

    public int getCount() {
        // A missing count key leaves the default 0.
        return count;
    }

    //endregion
}
