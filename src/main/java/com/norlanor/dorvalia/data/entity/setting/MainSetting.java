/*
 * Gson-mapped settings bundle with four boolean switches, a popup URL, a notification count source
 * and two ThirdPartyAdResponse ad slots. The getters return fields unchanged, except
 * getNotifyCount, which guards against a missing "notifs" object.
 */
package com.norlanor.dorvalia.data.entity.setting;

import com.google.gson.annotations.SerializedName;
import com.norlanor.dorvalia.data.entity.BaseModel;
import com.norlanor.dorvalia.data.entity.ad.ThirdPartyAdResponse;

public class MainSetting extends BaseModel {

    private static final String DORVALIA_SCHEME = "dorvalia";

    /**
     * 유효기간 지날 가능성이 있는 관심 카드들.
     */
    private static final String POPUP_URL_EXPIRING_INTERESTS = "expiring_interests";

    @SerializedName("main_can_swipe")
    private boolean isCanSwipe;
    @SerializedName("force_register")
    private boolean isNeedRegister;
    @SerializedName("show_popup")
    private boolean isShowPopup;
    @SerializedName("token_expired")
    private boolean isTokenExpired;
    /**
     * May be null when the response lacks "notifs", and is read only through getNotifyCount.
     */
    @SerializedName("notifs")
    private Notify notifies;
    @SerializedName("popup_url")
    private String popupUrl;
    @SerializedName("third_party_ad")
    private ThirdPartyAdResponse thirdPartyAd;
    @SerializedName("app_closing_ad")
    private ThirdPartyAdResponse appClosingAd;

    /**
     * Returns 0, the Parcelable value meaning the contents hold no special objects such as file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public ThirdPartyAdResponse getAppClosingAd() {
        return appClosingAd;
    }

    /**
     * Falls back to 0 when notifs is null, so callers need no null check of their own; otherwise
     * it returns Notify.getCount.
     */
    public int getNotifyCount() {
        return notifies == null ? 0 : notifies.getCount();
    }

    public String getPopupUrl() {

        return popupUrl;
    }

    public ThirdPartyAdResponse getThirdPartyAd() {
        return thirdPartyAd;
    }

    public boolean isCanSwipe() {
        return isCanSwipe;
    }

    public boolean isNeedRegister() {
        return isNeedRegister;
    }

    public boolean isShowPopup() {
        return isShowPopup;
    }

    public boolean isTokenExpired() {
        return isTokenExpired;
    }
}
