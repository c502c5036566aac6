/*
 * Profile summary for the signed-in user, all filled by Gson from the response. It covers ids,
 * names, photo, gender, two balances, notification and badge counts, drawer menu entries,
 * membership, a tip, admission status and a pause flag. Most getters return the parsed value as
 * is; isApproved is the only one that interprets its value.
 */
package com.DorvaLia.api.models.users;

import com.DorvaLia.api.models.BaseModel;
import com.google.gson.annotations.SerializedName;
import com.norlanor.dorvalia.data.entity.user.DrawerMenu;

import java.util.List;

public class UserInfoExtended extends BaseModel {

    //region Fields

    @SerializedName("idx")
    private int userIdx;

    @SerializedName("name")
    private String name;

    @SerializedName("nickname")
    private String nickname;

    @SerializedName("photo_url")
    private String photoUrl;

    @SerializedName("gender")
    private int gender;

    /**
     * The JSON key point lands here and is exposed as getCandyCount, while mp_point feeds the
     * point field and getPoint. The names cross over, so match fields by key when changing either
     * one.
     */
    @SerializedName("point")
    private String candy;

    @SerializedName("mp_point")
    private String point;

    @SerializedName("notification")
    private int notification;

    @SerializedName("menu")
    private List<DrawerMenu> drawerMenus;

    @SerializedName("item_count")
    private int itemCount;

    @SerializedName("tab_badge")
    private int tabBadge;

    @SerializedName("membership")
    private Membership membership;

    @SerializedName("tip")
    private UserInfoTip userInfoTip;

    /**
     * Admission codes; only APPROVE is compared against in this class.
     */
    private static final int WATING = 0;
    private static final int APPROVE = 1;
    private static final int WARN = 2;

    /**
     * Defaults to APPROVE, so a response without admission_status reads as approved. Gson keeps
     * this default because it only overwrites the keys that are present.
     */
    @SerializedName("admission_status")
    private int admissionStatus = APPROVE;

    @SerializedName("paused")
    private boolean paused;

    //endregion

    //region Public Method

    public UserInfoTip getUserInfoTip() {
        return userInfoTip;
    }

    public int getUserIdx() {
        return userIdx;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getPoint() {
        return point;
    }

    public String getCandyCount() {
        return candy;
    }

    public int getGender() {
        return gender;
    }

    public int getNotification() {
        return notification;
    }

    public List<DrawerMenu> getDrawerMenus() {
        return drawerMenus;
    }

    public int getTabBadge() {
        return tabBadge;
    }

    public int getItemCount() {
        return itemCount;
    }

    public String getNickname() {
        return nickname;
    }

    public Membership getMembership() {
        return membership;
    }

    /**
     * True only for status 1; WATING (0), WARN (2) and any other code return false.
     */
    public boolean isApproved() {
        return APPROVE == admissionStatus;
    }

    public boolean isPaused() {
        return paused;
    }

    //endregion
}
