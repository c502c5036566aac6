/*
 * Broadcast receiver that forwards each received intent and its context to two newly created
 * referrer receivers in turn, attribution first, then campaign.
 */
package com.norlanor.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.AttributionReferrerReceiver;
import unnamed.CampaignReferrerReceiver;

public class InstallReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        new AttributionReferrerReceiver().onReceive(context, intent);
        new CampaignReferrerReceiver().onReceive(context, intent);
    }
}
