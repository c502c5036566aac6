/*
 * Reports an app install for an ad campaign. When a package-added broadcast names the same package
 * as config.packageName, it builds one CampaignRequest from the provider's prefs and makes it a
 * GET to hostUrl + "/inst" with no callback. It then fills the request's params with its keys,
 * user id, ad id, the config's campaign id and the OS name, and sends it.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

/**
 * Sends one install GET to hostUrl + "/inst" when the added package matches config.packageName.
 */
public final class PackageInstallReceiver extends BroadcastReceiver {
    public final com.mitetix.nstation.model.CampInfo config;
    public final NStationManager provider;

    public PackageInstallReceiver(com.mitetix.nstation.model.CampInfo nStationConfig, NStationManager nStation) {
        this.config = nStationConfig;
        this.provider = nStation;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // These getClass calls only act as null checks: a null context, intent or intent data
        // throws NullPointerException before any action test.
        context.getClass();
        intent.getClass();
        // The data URI is read before the action is compared, so a broadcast with other actions
        // but no data still throws here.
        Uri packageName = intent.getData();
        packageName.getClass();
        String schemeSpecificPart = packageName.getSchemeSpecificPart();

        if (Intrinsics.areEqual(intent.getAction(), Intent.ACTION_PACKAGE_ADDED)) {
            // For a package broadcast the scheme-specific part is the bare package name, so this
            // compares it directly with the campaign's package.
            if (Intrinsics.areEqual(schemeSpecificPart, config.packageName)) {
                CampaignRequest req = new CampaignRequest(provider.getPrefs());
                // The campaign id comes from config, while mKey, mcKey, userId and adId come from
                // the request built from the provider's prefs.
                int campId = config.campId;
                req.url = req.hostUrl + "/inst";
                req.httpMethod = "GET";
                req.callback = null;
                Integer mKey = req.mKey;
                HashMap map = req.params;
                map.put("mkey", mKey);
                ParamUtil.putParams(req.mcKey, map, "mckey", campId, "campid");
                map.put("userid", req.userId);
                map.put("adid", req.adId);
                map.put("os", "android");
                req.send();
            }
        }
    }
}
