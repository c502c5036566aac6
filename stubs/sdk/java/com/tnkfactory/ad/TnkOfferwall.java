// Stand-in for the TNK offerwall SDK (com.tnkfactory:rwd, not served on Maven Central; its offers come from TNK's
// servers). Only the members the app calls. With no offer server there is no offerwall to open.
package com.tnkfactory.ad;

import android.content.Context;

public class TnkOfferwall {
    private String userName;
    private boolean coppa;

    public TnkOfferwall(Context context) {
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setCOPPA(boolean coppa) {
        this.coppa = coppa;
    }

    public void startOfferwallActivity(Context context) {
    }
}
