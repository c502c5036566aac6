/*
 * Gson-mapped holder for three lists of strings read from the keys "thumb_256", "original" and
 * "thumb_100", each returned as-is by its getter.
 */
package com.norlanor.dorvalia.data.entity.selfielab;

import com.google.gson.annotations.SerializedName;
import com.norlanor.dorvalia.data.entity.BaseModel;

import java.util.List;

public class InitSelfieLabImage extends BaseModel {
    /**
     * The Java name differs from the JSON key, so parsing relies on this annotation and not on the
     * field name.
     */
    @SerializedName("thumb_256")
    private List<String> largeThumbnails;
    @SerializedName("original")
    private List<String> originals;
    /**
     * Stays null when the response omits "thumb_100", so callers of getSmallThumbnails must handle
     * null.
     */
    @SerializedName("thumb_100")
    private List<String> smallThumbnails;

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
