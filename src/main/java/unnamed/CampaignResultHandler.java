/*
 * Handles the outcome of a campaign participation request for one campaign, using the shared
 * NStationManager for context, messages, timer and receiver state. On failure, res is a status
 * code string that is shown as a toast or passed to the manager's notice. On success, res is JSON
 * text: an "nstkey" entry requests the reward at once, otherwise the "lurl" landing page is opened
 * and completion is watched by either a countdown timer or a package-added receiver, both stored
 * on the manager. Any exception on the success path is printed and swallowed, so the later steps
 * are skipped.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.widget.Toast;

import com.DorvaLia.R;

import java.util.Objects;

import org.json.JSONObject;

public final class CampaignResultHandler implements ParticipationListener {
    public final NStationManager campaignState;
    public final com.mitetix.nstation.model.CampInfo campInfo;

    public CampaignResultHandler(com.mitetix.nstation.model.CampInfo campInfo, NStationManager campaignState) {
        this.campaignState = campaignState;
        this.campInfo = campInfo;
    }

    /**
     * res is a status code string when isAllComplete is false and JSON text when it is true; index
     * is the campaign id used for reward requests and tracking.
     */
    @Override public final void onResult(Object res, boolean isAllComplete) {
        ErrorMessageMap messageMap = this.campaignState.errorMessages;
        final int index = this.campInfo.campId;
        if (!isAllComplete) {
            // The listed codes are reported through the manager, anything else as a toast
            if (!"401".equals(res) && !"502".equals(res) && !"407".equals(res) && !"500".equals(res) && !"501".equals(res)
                    && !"410".equals(res) && !"504".equals(res)) {
                Context context = campaignState.context;
                // Known codes map to a string resource id; the map value is read as a Number and
                // passed as the toast's text resource.
                if (messageMap.containsKey((String) res)) {
                    Toast.makeText(context, ((Number) Objects.requireNonNull(messageMap.get(res))).intValue(), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(context, R.string.ns_not_participation_campaign, Toast.LENGTH_LONG).show();
                }
                // Returning here keeps unlisted codes from reaching showNotice below.
                return;
            }
            // The map must hold an entry for every listed code, since requireNonNull throws when
            // get returns null.
            this.campaignState.showNotice(((Number) Objects.requireNonNull(messageMap.get(res))).intValue());
            return;
        }
        try {
            // Malformed JSON throws JSONException, which the catch below prints, so nothing else
            // runs.
            final JSONObject resInfo = new JSONObject(res.toString());
            if (resInfo.has("nstkey")) {
                // With a reward key, the reward is requested directly and no browser or tracking
                // is set up.
                campaignState.requestReward(index, resInfo.optString("nstkey"));
                return;
            }
            final String landingURL = resInfo.optString("lurl");
            Intent briIntent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(landingURL));
            Objects.requireNonNull(this.campaignState.context);
            this.campaignState.context.startActivity(briIntent);
            // When convFlag is 1, completion is tracked by a timer. Any other value waits for a
            // package-added broadcast.
            if (this.campInfo.convFlag == 1) {
                this.campaignState.timer = new RewardCountdownTimer(campaignState, index, this.campInfo.browserType, this.campInfo.bm);
                this.campaignState.timer.start();
                return;
            }
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_PACKAGE_ADDED);
            filter.addDataScheme("package");
            this.campaignState.installReceiver = new PackageInstallReceiver(this.campInfo, this.campaignState);
            Objects.requireNonNull(this.campaignState.context);
            ContextCompat.registerReceiver(this.campaignState.context, this.campaignState.installReceiver, filter, 2);
            // Only the install-tracking path records the campaign id, notifies onJoined and calls
            // joinAgent; the timer path has already returned.
            this.campaignState.campaignIds.add(index);
            if (this.campaignState.listener != null) {
                this.campaignState.listener.onJoined();
            }
            String openId = this.campaignState.getPrefs().getString("PREFER_OPEN_ID", null);
            // Without a saved open id the joinAgent step is skipped.
            if (openId != null) {
                this.campaignState.joinAgent(openId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
