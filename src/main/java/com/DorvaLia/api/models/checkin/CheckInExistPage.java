/*
 * Gson-mapped response for the check-in pages screen: a list of CheckInEntrance pages plus an
 * expiry time, point costs, the last known address and coordinates, a notification flag and the
 * selectable statuses.
 */
package com.DorvaLia.api.models.checkin;

import com.DorvaLia.api.models.BaseModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckInExistPage extends BaseModel {

    /**
     * These fields have no initializers, so any key missing from the response leaves an object or
     * list null and a number zero or false.
     */
    @SerializedName("pages")
    public List<CheckInEntrance> checkInEntrances;
    @SerializedName("expire_time")
    public int expireTime;
    @SerializedName("points")
    public CheckInPoints checkInPoints;
    @SerializedName("last_address")
    public String address;
    @SerializedName("last_lat")
    public double latitude;
    @SerializedName("last_lng")
    public double longitude;
    @SerializedName("message_noti")
    public boolean isNotification;
    @SerializedName("status_list")
    public List<CheckInStatus> statuses;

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
