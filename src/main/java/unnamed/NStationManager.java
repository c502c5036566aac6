/*
 * Drives a reward-campaign flow: init stores a context and a private preferences file,
 * parseCampaign turns server JSON into CampInfo objects, and joinCampaign, requestParticipation,
 * requestReward and joinAgent build CampaignRequest calls whose replies go to callback objects
 * that hold this manager. Every request reads its settings through getPrefs, so init must run
 * first. A set timer blocks new joins until the countdown clears it. The dialogs and toasts use
 * the stored context, which several methods cast to Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.DorvaLia.R;
import com.mitetix.nstation.model.CampInfo;
import com.mitetix.nstation.model.StationItem;
import com.mitetix.nstation.ui.activity.WebViewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class NStationManager {
    public static NStationManager instance = null;
    /**
     * Maps server result codes, keyed as three-digit strings, to string resource ids; it is filled
     * in the constructor.
     */
    public final ErrorMessageMap errorMessages;
    public final HashSet campaignIds = new HashSet();
    /**
     * A non-null timer means a countdown is running; joinCampaign refuses new joins while it is
     * set, and RewardCountdownTimer.onFinish sets it back to null.
     */
    public RewardCountdownTimer timer;
    /**
     * Set by init; showNotice casts it to Activity and showResultDialog needs it to be a
     * WebViewActivity.
     */
    public Context context;
    public CampaignCache campaignCache;
    public PackageInstallReceiver installReceiver;
    public NStationListener listener;
    /**
     * Set by init and read through getPrefs, which throws while it is still null.
     */
    public SharedPreferences prefs;

    public NStationManager() {
        ErrorMessageMap errorMessageMap = new ErrorMessageMap();
        errorMessageMap.put("401", Integer.valueOf(R.string.ns_401));
        errorMessageMap.put("403", Integer.valueOf(R.string.ns_403));
        errorMessageMap.put("402", Integer.valueOf(R.string.ns_402));
        errorMessageMap.put("502", Integer.valueOf(R.string.ns_502));
        errorMessageMap.put("504", Integer.valueOf(R.string.ns_504));
        errorMessageMap.put("406", Integer.valueOf(R.string.ns_406));
        errorMessageMap.put("407", Integer.valueOf(R.string.ns_407));
        errorMessageMap.put("500", Integer.valueOf(R.string.ns_500));
        errorMessageMap.put("501", Integer.valueOf(R.string.ns_501));
        errorMessageMap.put("900", Integer.valueOf(R.string.ns_900));
        errorMessageMap.put("410", Integer.valueOf(R.string.ns_410));
        errorMessageMap.put("411", Integer.valueOf(R.string.ns_411));
        errorMessageMap.put("503", Integer.valueOf(R.string.ns_503));
        this.errorMessages = errorMessageMap;
    }

    /**
     * Builds a CampInfo from one campaign object, with type and index supplied by the caller.
     * Missing ints fall back to -1 and missing strings to empty, except browsertype, which
     * defaults to 1, retentionsec, which defaults to 30, and rewardprice, which defaults to 0.0.
     * For example {"campid": 7, "ctv": []} gives campId 7, bm -1, title "", retentionSec 30 and an
     * empty ctvList.
     */
    public static CampInfo parseCampaign(JSONObject jSONObject, int type, int index) {
        CampInfo campaign = new CampInfo();
        campaign.campType = type;
        campaign.index = index;
        campaign.campId = jSONObject.optInt("campid", -1);
        campaign.bm = jSONObject.optInt("bm", -1);
        campaign.bmCheck = jSONObject.optInt("bmcheck", -1);
        String str = "";
        campaign.title = jSONObject.optString("name", str);
        jSONObject.optString("engname", str);
        campaign.detailPage = jSONObject.optInt("detailpage", -1);
        campaign.packageName = jSONObject.optString("package", str);
        jSONObject.optString("ctvurl", str);
        jSONObject.optInt("ctvwidth", -1);
        jSONObject.optInt("ctvheight", -1);
        campaign.joinDesc = jSONObject.optString("joindesc", str);
        jSONObject.optString("rewardcondition", str);
        campaign.rewardDesc = jSONObject.optString("rewarddesc", str);
        jSONObject.optString("notice", str);
        campaign.cta = jSONObject.optString("cta", str);
        jSONObject.optString("category", str);
        campaign.price = jSONObject.optDouble("rewardprice", 0.0d);
        campaign.unit = jSONObject.optString("pricemark", str);
        jSONObject.optInt("cpsprice", -1);
        campaign.cpsDcPrice = jSONObject.optInt("cpsdcprice", -1);
        jSONObject.optString("carrier", str);
        jSONObject.optInt("targetagemin", -1);
        jSONObject.optInt("targetagemax", -1);
        jSONObject.optInt("gender", -1);
        // With no fallback argument, org.json's optString returns an empty string for a missing
        // key.
        campaign.nstKey = jSONObject.optString("nstkey");
        campaign.convFlag = jSONObject.optInt("convflag", -1);
        campaign.orderSeq = jSONObject.optInt("orderseq", -1);
        campaign.browserType = jSONObject.optInt("browsertype", 1);
        campaign.retentionSec = jSONObject.optInt("retentionsec", 30);
        // Each element of the ctv array becomes a StationItem built from ctvid (default 0) and
        // four URL strings. An element that throws while being read is skipped, so ctvList can be
        // shorter than the array.
        JSONArray jSONArray = jSONObject.optJSONArray("ctv");
        ArrayList arrayList = new ArrayList();
        int length = jSONArray.length();
        for (int i = 0; i < length; i++) {
            try {
                JSONObject ctvObject = jSONArray.getJSONObject(i);
                arrayList.add(new StationItem(ctvObject.optInt("ctvid", 0),
                        ctvObject.optString("nativeurl", str), ctvObject.optString("iconurl", str),
                        ctvObject.optString("viewurl", str), ctvObject.optString("impurl", str)));
            } catch (Exception ignored) {
                // malformed creatives are skipped
            }
        }
        campaign.ctvList = arrayList;
        return campaign;
    }

    /**
     * Shows a single-button alert with message str and an empty title, built on the
     * WebViewActivity held as the context; its confirm button uses DismissDialogListener. It then
     * sends the carousel-change and list-change broadcasts, in that order. The context must be a
     * WebViewActivity, otherwise activity is null.
     */
    public static final void showResultDialog(NStationManager nStationManager, String str) {
        Context context = nStationManager.context;
        WebViewActivity activity = (WebViewActivity) (context instanceof WebViewActivity ? (Activity) context : null);
        new AlertDialog.Builder(Objects.requireNonNull(activity.getSelf())).setTitle("").setMessage(str)
                .setPositiveButton(R.string.ns_confirm, new DismissDialogListener())
                .setIcon(android.R.drawable.ic_dialog_alert).show();
        Context context2 = nStationManager.context;
        context2.sendBroadcast(new Intent().setAction("action_carousel_change"));
        context2 = nStationManager.context;
        context2.sendBroadcast(new Intent().setAction("action_list_change"));
    }

    /**
     * Returns the preferences stored by init. Before init, Kotlin's
     * UninitializedPropertyAccessException is thrown naming spf, so the following throw null is
     * never reached.
     */
    public final SharedPreferences getPrefs() {
        SharedPreferences sharedPreferences = this.prefs;
        if (sharedPreferences != null) {
            return sharedPreferences;
        }
        Intrinsics.throwUninitializedPropertyAccessException("spf");
        throw null;
    }

    /**
     * Sends a GET to the host URL plus /reward for campaign i, with nstkey str and the ids held by
     * a CampaignRequest built on the preferences. RewardCallback, which holds this manager,
     * receives the reply.
     */
    public final void requestReward(int i, String str) {
        CampaignRequest request = new CampaignRequest(getPrefs());
        RewardCallback rewardCallback = new RewardCallback(this);
        request.url = StringFormatter.appendAndBuild(new StringBuilder(), request.hostUrl, "/reward");
        request.httpMethod = "GET";
        request.callback = rewardCallback;
        Integer mkey = request.mKey;
        HashMap hashMap = request.params;
        hashMap.put("mkey", mkey);
        // Hands the mc key and i to ParamUtil with the names mckey and campid.
        ParamUtil.putParams(request.mcKey, hashMap, "mckey", i, "campid");
        hashMap.put("userid", request.userId);
        hashMap.put("adid", request.adId);
        hashMap.put("os", "android");
        hashMap.put("nstkey", str);
        request.send();
    }

    /**
     * Must run before any method that calls getPrefs. Mode 0 is Context.MODE_PRIVATE, so the
     * NStationSDK preferences file is private to the app.
     */
    public final void init(Context context) {
        this.context = context;
        SharedPreferences sharedPreferences = context.getSharedPreferences("NStationSDK", 0);
        this.prefs = sharedPreferences;
    }

    /**
     * Takes one of three paths. While a countdown runs, it only shows a long toast. For types 2
     * and 3 it checks whether the campaign's package is installed: if not, it calls
     * requestParticipation; if so, it asks for the campaign state and lets InstalledCheckCallback
     * continue. Any other type joins at once, and CampaignClickHandler gets the reply. For
     * example, type 2 with an uninstalled package ends in requestParticipation.
     */
    public final void joinCampaign(CampInfo campInfo) {
        if (this.timer != null) {
            // Duration 1 is Toast.LENGTH_LONG.
            Toast.makeText(this.context, R.string.ns_participation_waiting, 1).show();
        } else if (campInfo.campType == 3 || campInfo.campType == 2) {
            Context context = this.context;
            PackageManager packageManager = context.getPackageManager();
            String packageName = campInfo.packageName;
            try {
                // A null package name throws NullPointerException here, and the catch below does
                // not handle it.
                Objects.requireNonNull(packageName);
                packageManager.getPackageInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException unused) {
                requestParticipation(campInfo);
                return;
            }
            int campId = campInfo.campId;
            new CampaignRequest(getPrefs()).requestState(campId, new InstalledCheckCallback(this, campId));
        } else {
            CampaignRequest campaignRequest = new CampaignRequest(getPrefs());
            int campId = campInfo.campId;
            ArrayList list = campInfo.ctvList;
            StationItem stationItem;
            Integer num;
            // Only the first creative's id is sent; an empty list sends no creative id.
            if (list != null && !list.isEmpty() && (stationItem = (StationItem) list.get(0)) != null) {
                num = stationItem.code;
            } else {
                num = null;
            }
            Context context = this.context;
            // The join carries the device's ANDROID_ID and SIM operator name along with the
            // campaign and creative ids.
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            Context context2 = this.context;
            // "phone" is the value of Context.TELEPHONY_SERVICE.
            Object systemService = context2.getSystemService("phone");
            String simOperatorName = ((TelephonyManager) systemService).getSimOperatorName();
            campaignRequest.requestJoin(campId, num, androidId, simOperatorName, new CampaignClickHandler(campInfo, this));
        }
    }

    /**
     * Offers to open the campaign's app when the package manager has a launch intent for it, and
     * otherwise says it is not installed. Each case has its own confirm and cancel listeners:
     * PositiveButtonClickListener with LaunchCancelClickListener, or InstallClickListener with
     * NegativeButtonClickListener. String.valueOf turns a null package name into the text "null"
     * rather than throwing.
     */
    public final void showLaunchDialog(CampInfo campInfo, Activity activity) {
        Intent launchIntentForPackage = activity.getPackageManager().getLaunchIntentForPackage(String.valueOf(campInfo.packageName));
        AlertDialog.Builder builder;
        DialogInterface.OnClickListener negativeListener;
        if (launchIntentForPackage != null) {
            builder = new AlertDialog.Builder(activity).setTitle(R.string.ns_notice).setMessage(R.string.ns_start_app)
                    .setPositiveButton(R.string.ns_confirm, new PositiveButtonClickListener(activity, launchIntentForPackage, campInfo, this));
            negativeListener = new LaunchCancelClickListener();
        } else {
            builder = new AlertDialog.Builder(activity).setTitle(R.string.ns_notice)
                    .setMessage(R.string.ns_not_installed).setPositiveButton(R.string.ns_confirm, new InstallClickListener(campInfo, this));
            negativeListener = new NegativeButtonClickListener();
        }
        builder.setNegativeButton(R.string.ns_cancel, negativeListener).show();
    }

    /**
     * Sends a GET to the partner URL plus /agent/join with openid set to str; web2appCallback,
     * holding this manager, handles the reply.
     */
    public final void joinAgent(String str) {
        CampaignRequest request = new CampaignRequest(getPrefs());
        web2appCallback web2appcallback = new web2appCallback(this);
        request.url = StringFormatter.appendAndBuild(new StringBuilder(), request.partnerUrl, "/agent/join");
        request.httpMethod = "GET";
        request.callback = web2appcallback;
        request.params.put("openid", str);
        request.send();
    }

    /**
     * Shows message resource i as a long toast when there is no context or its activity is
     * finishing, because a dialog cannot be shown there. Otherwise it shows a notice dialog whose
     * confirm button uses FinishActivityClickListener on that activity. A non-null context must be
     * an Activity for the cast.
     */
    public final void showNotice(int i) {
        Context context = this.context;
        if (context == null || ((Activity) context).isFinishing()) {
            Toast.makeText(this.context, i, 1).show();
        } else {
            Context context2 = this.context;
            Activity activity = (Activity) context2;
            new AlertDialog.Builder(activity).setTitle(R.string.ns_notice).setMessage(i)
                    .setPositiveButton(R.string.ns_confirm, new FinishActivityClickListener(activity)).show();
        }
    }

    /**
     * Sends the same join request as the last branch of joinCampaign, with the same first-creative
     * rule, but CampaignResultHandler receives the reply instead of CampaignClickHandler.
     */
    public final void requestParticipation(CampInfo campInfo) {
        CampaignRequest campaignRequest = new CampaignRequest(getPrefs());
        int campId = campInfo.campId;
        ArrayList list = campInfo.ctvList;
        Integer num = null;
        // An empty or missing creative list, or a null first item, leaves the creative id null.
        if (list != null && !list.isEmpty()) {
            StationItem stationItem = (StationItem) list.get(0);
            if (stationItem != null) {
                num = stationItem.code;
            }
        }
        Integer num2 = num;
        Context context = this.context;
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        Context context2 = this.context;
        Object systemService = context2.getSystemService("phone");
        String simOperatorName = ((TelephonyManager) systemService).getSimOperatorName();
        campaignRequest.requestJoin(campId, num2, androidId, simOperatorName, new CampaignResultHandler(campInfo, this));
    }
}
