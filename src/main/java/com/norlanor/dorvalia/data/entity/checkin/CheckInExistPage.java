/*
 * Holds a check-in screen response read from JSON. It carries the last latitude, longitude and
 * address, an expiry time, the status choices, the entrance pages, point costs and a notification
 * flag. It has no Parcel code of its own, so only BaseModel's retCode would go through a Parcel.
 */
package com.norlanor.dorvalia.data.entity.checkin;

import com.google.gson.annotations.SerializedName;
import com.norlanor.dorvalia.data.entity.BaseModel;

import java.util.List;

public class CheckInExistPage extends BaseModel {

    @SerializedName("last_lat")
    private double latitude;

    @SerializedName("last_lng")
    private double longitude;

    @SerializedName("last_address")
    private String address;

    @SerializedName("expire_time")
    private int expireTime;

    @SerializedName("status_list")
    private List<CheckInStatus> statuses;

    /**
     * The getters return the stored lists themselves, so callers share and can change the same
     * list.
     */
    @SerializedName("pages")
    private List<CheckInEntrance> checkInEntrances;

    @SerializedName("points")
    private CheckInPoints checkInPoints;

    @SerializedName("message_noti")
    private boolean isNotification;

    public String getAddress() {
        return address;
    }

    public List<CheckInEntrance> getCheckInEntrances() {
        return checkInEntrances;
    }

    public CheckInPoints getCheckInPoints() {
        return checkInPoints;
    }

    public int getExpireTime() {
        return expireTime;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public List<CheckInStatus> getStatuses() {
        return statuses;
    }

    public boolean isNotification() {
        return isNotification;
    }
}
