/*
 * One result entry holding score, status, url and version as strings, plus an int db_check flag
 * exposed as a boolean.
 */
package com.DorvaLia.api.models.selfielab;

import com.DorvaLia.api.models.BaseModel;
import com.google.gson.annotations.SerializedName;

public class SelfieLabResultData extends BaseModel {
    /**
     * Kept as a String exactly as parsed, so callers doing arithmetic must convert it themselves.
     */
    @SerializedName("score")
    private String score;
    @SerializedName("status")
    private String status;
    @SerializedName("url")
    private String url;
    @SerializedName("db_check")
    private int dbCheck;
    @SerializedName("version")
    private String version;

    public String getScore() {
        return score;
    }

    public String getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Only db_check equal to 1 gives true; 0 or any other value gives false.
     */
    public boolean isDbCheck() {
        return dbCheck == 1;
    }
}
