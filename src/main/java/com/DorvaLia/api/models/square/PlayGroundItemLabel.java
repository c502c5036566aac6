/*
 * Gson-mapped styling data for a text label: the text, colors kept as raw strings, a size, blink
 * settings and timing values, each exposed through a getter with no conversion.
 */
package com.DorvaLia.api.models.square;

import com.DorvaLia.api.models.BaseModel;
import com.google.gson.annotations.SerializedName;

public class PlayGroundItemLabel extends BaseModel {
    @SerializedName("text")
    public String text;
    @SerializedName("duration")
    public int duration;
    @SerializedName("text_color")
    public String textColor;
    @SerializedName("is_blink")
    public boolean isBlink;
    @SerializedName("blink_color")
    public String blinkColor;
    @SerializedName("text_size")
    public int textSize;
    @SerializedName("background_color")
    public String bgColor;
    /**
     * expireTime and remainTime are boxed Long, so a missing JSON key leaves them null and
     * unboxing them then throws; the int fields fall back to 0 and isBlink to false instead.
     */
    @SerializedName("expire_time")
    public Long expireTime;
    @SerializedName("remain_time")
    public Long remainTime;

    public String getText() {
        return text;
    }

    public int getDuration() {
        return duration;
    }

    public String getTextColor() {
        return textColor;
    }

    public boolean isBlink() {
        return isBlink;
    }

    public String getBlinkColor() {
        return blinkColor;
    }

    public int getTextSize() {
        return textSize;
    }

    public String getBgColor() {
        return bgColor;
    }

    public Long getExpireTime() {
        return expireTime;
    }

    public Long getRemainTime() {
        return remainTime;
    }
}
