/*
 * Models the check-in page response as read by Gson: the last known address and coordinates, the
 * entrances, point values, an expiry value, a notification flag and the status choices. The class
 * itself is not Parcelable, although its entrances, points and statuses are. A key missing from
 * the JSON leaves its field at the Java default: null for objects and lists, and 0 or false
 * otherwise.
 */
package com.norlanor.data.checkin.entity;

import com.DorvaLia.api.models.BaseModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckInExistPage extends BaseModel {

    @SerializedName("last_address")
    private String address;
    @SerializedName("pages")
    private List<CheckInEntrance> checkInEntrances;
    @SerializedName("points")
    private CheckInPoints checkInPoints;
    @SerializedName("expire_time")
    private int expireTime;
    @SerializedName("message_noti")
    private boolean isNotification;
    @SerializedName("status_list")
    private List<CheckInStatus> statuses;
    @SerializedName("last_lat")
    private double latitude;
    @SerializedName("last_lng")
    private double longitude;

    public List<CheckInEntrance> getCheckInEntrances() {
        return checkInEntrances;
    }

    public int getExpireTime() {
        return expireTime;
    }

    public boolean isNotification() {
        return isNotification;
    }

    public List<CheckInStatus> getStatuses() {
        return statuses;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }

    public CheckInPoints getCheckInPoints() {
        return checkInPoints;
    }
}
