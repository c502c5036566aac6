/*
 * Gson-mapped wrapper whose only field takes the JSON "contents" array as a list of ContentItem;
 * an absent key leaves it null.
 */
package com.DorvaLia.api.models.keyword;

import com.DorvaLia.api.models.BaseModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Contents extends BaseModel {

    @SerializedName("contents")
    public List<ContentItem> contentItems;

    public List<ContentItem> getContentItems() {
        return contentItems;
    }

}
