/*
 * Gson-mapped result entry with score, status, url and version kept as strings, and an integer
 * check flag exposed as a boolean.
 */
package com.norlanor.dorvalia.data.entity.selfielab;

import com.google.gson.annotations.SerializedName;
import com.norlanor.dorvalia.data.entity.BaseModel;

public class SelfieLabResultData extends BaseModel {

    /**
     * Read only through isDbCheck, which compares it with INTEGER_AS_TRUE.
     */
    @SerializedName("db_check")
    private int dbCheck;
    @SerializedName("score")
    private String score;
    @SerializedName("status")
    private String status;
    @SerializedName("url")
    private String url;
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
     * Any value other than INTEGER_AS_TRUE gives false.
     */
    public boolean isDbCheck() {
        return dbCheck == INTEGER_AS_TRUE;
    }
}
