// Stand-in for the TNK offerwall SDK (com.tnkfactory:rwd, not served on Maven Central; its offers come from TNK's
// servers). Only the members the app calls. The offerwall opens the stand-in's offer list (TnkOfferwallActivity).
package com.tnkfactory.ad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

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
        Intent intent = new Intent(context, TnkOfferwallActivity.class).putExtra("user_name", userName);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
