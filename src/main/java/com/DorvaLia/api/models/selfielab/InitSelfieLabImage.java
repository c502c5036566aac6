/*
 * Gson-mapped model holding three lists of image strings from a selfie-lab response, read from the
 * keys original, thumb_100 and thumb_256. Each getter returns its list as parsed, or null when
 * that key was absent.
 */
package com.DorvaLia.api.models.selfielab;

import com.DorvaLia.api.models.BaseModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InitSelfieLabImage extends BaseModel {
    @SerializedName("original")
    private List<String> originals;
    @SerializedName("thumb_100")
    private List<String> smallThumbnails;
    @SerializedName("thumb_256")
    private List<String> largeThumbnails;

    public List<String> getLargeThumbnails() {
        return largeThumbnails;
    }

    public List<String> getOriginals() {
        return originals;
    }

    public List<String> getSmallThumbnails() {
        return smallThumbnails;
    }
}
