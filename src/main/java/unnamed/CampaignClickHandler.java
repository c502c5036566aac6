/*
 * Handles the result of a campaign participation request. On success the response text is parsed
 * as JSON: an "nstkey" member makes the host request a reward for the campaign id; otherwise an
 * intent for the landing URL is built and started from the host context. On failure the response
 * is an error code string, looked up in the host's error message map, and shown either through the
 * host's notice or as a long toast.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.DorvaLia.R;
import com.mitetix.nstation.ui.activity.WebViewActivity;

import org.json.JSONObject;

public final class CampaignClickHandler implements ParticipationListener {

    public final NStationManager host;
    public final com.mitetix.nstation.model.CampInfo campaign;

    public CampaignClickHandler(com.mitetix.nstation.model.CampInfo campaign, NStationManager manager) {
        this.host = manager;
        this.campaign = campaign;
    }

    @Override
    public void onResult(Object resp, boolean success) {
        NStationManager host = this.host;
        ErrorMessageMap errMessages = host.errorMessages;
        com.mitetix.nstation.model.CampInfo camp = this.campaign;
        // These getClass calls throw NullPointerException on a null campaign or response before
        // either branch runs, so resp must be non-null even on failure.
        camp.getClass();
        resp.getClass();
        if (success) {
            try {
                // Anything thrown while parsing or starting the activity, for example response
                // text that is not JSON, is caught below and shows the generic not-participating
                // toast instead.
                JSONObject result = new JSONObject(resp.toString());
                if (result.has("nstkey")) {
                    String rewardKey = result.optString("nstkey");
                    host.requestReward(camp.campId, rewardKey);
                } else {
                    String lurl = result.optString("lurl");
                    Intent intent;
                    Context ctx;
                    // When camp.browserType is 2, the landing URL opens in an external viewer. Otherwise it
                    // opens in WebViewActivity with the extracted subParam.
                    if (camp.browserType == 2) {
                        intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse(lurl));
                        ctx = host.context;
                        ctx.getClass();
                    } else {
                        String subParam = "";
                        if (result.has("convurl")) {
                            String convUrl = result.optString("convurl");
                            convUrl.getClass();
                            // Everything after "subparam=" is kept, including any later
                            // parameters. Example: "x?a=1&subparam=abc" gives "abc", since 9 is
                            // the length of "subparam=". With no marker or no convurl, subParam
                            // stays empty.
                            int index = convUrl.indexOf("subparam=");
                            if (index != -1) {
                                subParam = convUrl.substring(index + 9);
                            }
                        }

                        intent = new Intent(host.context, WebViewActivity.class);
                        intent.putExtra("INTENT_CAMP_PARCELABLE", camp);
                        intent.putExtra("lurl", lurl);
                        intent.putExtra("subParam", subParam);
                        ctx = host.context;
                        ctx.getClass();
                    }
                    ctx.startActivity(intent);
                }
            } catch (Exception e) {
                Toast.makeText(host.context, R.string.ns_not_participation_campaign, Toast.LENGTH_LONG).show();
            }
        } else {
            resp.toString();
            // For these seven codes the map must hold a Number value, which is passed to
            // host.showNotice as the message id. A missing entry makes obj null, and getClass then
            // throws.
            if ("401".equals(resp) || "502".equals(resp) || "407".equals(resp) || "500".equals(resp) || "501".equals(resp) || "410".equals(resp) || "504".equals(resp)) {
                Object obj = errMessages.get(resp);
                obj.getClass();
                int msgId = ((Number)obj).intValue();
                host.showNotice(msgId);
            } else {
                int msgId;
                Context ctx = host.context;
                // Any other code found in the map shows its mapped string resource as a long
                // toast. An unknown code falls back to the generic not-participating message.
                if (errMessages.containsKey((String) resp)) {
                    Object objMsg = errMessages.get(resp);
                    objMsg.getClass();
                    msgId = ((Number)objMsg).intValue();
                    Toast tst = Toast.makeText(ctx, msgId, Toast.LENGTH_LONG);
                    tst.show();
                } else {
                    msgId = R.string.ns_not_participation_campaign;
                    Toast.makeText(ctx, msgId, Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
