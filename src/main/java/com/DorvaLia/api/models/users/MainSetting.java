/*
 * Settings returned for the main screen, each mapped from its JSON key by Gson. They cover swipe
 * permission, a nested notification count, forced registration, whether to show a popup and its
 * url, and token expiry.
 */
package com.DorvaLia.api.models.users;

import com.DorvaLia.api.models.BaseModel;
import com.google.gson.annotations.SerializedName;

public class MainSetting extends BaseModel {

    //region Fields
    private static final String DORVALIA_SCHEME = "dorvalia";
    private static final String POPUP_URL_EXPIRING_INTERESTS = "expiring_interests";

    @SerializedName("main_can_swipe")
    private boolean isCanSwipe;

    @SerializedName("notifs")
    private Notify notifies;

    @SerializedName("force_register")
    private boolean isNeedRegister;

    @SerializedName("show_popup")
    private boolean isShowPopup;

    @SerializedName("popup_url")
    private String popupUrl;

    @SerializedName("token_expired")
    private boolean isTokenExpired;
    //endregion

    //region public method

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isCanSwipe() {
        return isCanSwipe;
    }

    /**
     * Returns 0 when the notifs object is missing, so callers need no null check; otherwise it
     * returns the count, e.g. notifs {count: 3} gives 3.
     */
    public int getNotifyCount() {
        if (notifies == null) {
            return 0;
        } else {
            return notifies.getCount();
        }
    }

    public boolean isNeedRegister() {
        return isNeedRegister;
    }

    public boolean isShowPopup() {
        return isShowPopup;
    }

    public String getPopupUrl() {
        return popupUrl;
    }

    public boolean isTokenExpired() {
        return isTokenExpired;
    }
    //endregion
}
