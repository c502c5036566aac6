/*
 * Gson-mapped user summary with identity fields, counters, drawer menu entries, membership and tip
 * objects, and an admission status that is exposed as a boolean. Only admissionStatus has a
 * default; every other field keeps the Java default when its key is missing. The implicit no-arg
 * constructor lets Gson run that initializer.
 */
package com.norlanor.dorvalia.data.entity.user;

import com.google.gson.annotations.SerializedName;
import com.norlanor.dorvalia.data.entity.BaseModel;

import java.util.List;

public class UserInfoExtended extends BaseModel {

    /**
     * Codes for the integer read from "admission_status", and only APPROVE is compared in this
     * class.
     */
    private static final int WATING = 0;
    private static final int APPROVE = 1;
    private static final int WARN = 2;

    /**
     * Starts at APPROVE, so a response without the key counts as approved.
     */
    @SerializedName("admission_status")
    private int admissionStatus = APPROVE;
    /**
     * The JSON key "point" lands here and is returned by getCandyCount, while "mp_point" goes to
     * the field named point, so keep the two apart when editing.
     */
    @SerializedName("point")
    private String candy;
    @SerializedName("menu")
    private List<DrawerMenu> drawerMenus;
    @SerializedName("gender")
    private int gender;
    @SerializedName("item_count")
    private int itemCount;
    @SerializedName("membership")
    private Membership membership;
    @SerializedName("name")
    private String name;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("notification")
    private int notification;
    @SerializedName("paused")
    private boolean paused;
    @SerializedName("photo_url")
    private String photoUrl;
    @SerializedName("mp_point")
    private String point;
    @SerializedName("profile_completeness")
    private int profileCompleteness;
    @SerializedName("tab_badge")
    private int tabBadge;
    @SerializedName("idx")
    private int userIdx;
    @SerializedName("tip")
    private UserInfoTip userInfoTip;

    public String getCandyCount() {
        return candy;
    }

    public List<DrawerMenu> getDrawerMenus() {
        return drawerMenus;
    }

    public int getGender() {
        return gender;
    }

    public int getItemCount() {
        return itemCount;
    }

    public Membership getMembership() {
        return membership;
    }

    public String getNickname() {
        return nickname;
    }

    public int getNotification() {
        return notification;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getPoint() {
        return point;
    }

    public int getProfileCompleteness() {
        return profileCompleteness;
    }

    public int getTabBadge() {
        return tabBadge;
    }

    public int getUserIdx() {
        return userIdx;
    }

    public UserInfoTip getUserInfoTip() {
        return userInfoTip;
    }

    /**
     * Compares the status with APPROVE (1), so WATING (0), WARN (2) and any other code all give
     * false.
     */
    public boolean isApproved() {
        return APPROVE == admissionStatus;
    }

    public boolean isPaused() {
        return paused;
    }
}
