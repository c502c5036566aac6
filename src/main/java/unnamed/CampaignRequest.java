/*
 * Builds HTTP requests to a campaign service from values saved in SharedPreferences. The
 * constructor reads the keys, user data and host URLs once. Each request method then sets url,
 * httpMethod and the callback, writes its query entries into the shared params map, and calls
 * send. send hands url, params and method to an HttpRequestTask, with a RequestResponseListener
 * that wraps this object. Because params is one map built in the constructor, entries put by an
 * earlier request stay in it when a later request runs on the same instance.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Build;

import java.util.HashMap;

public final class CampaignRequest {

    /**
     * Query entries start with sdkver, plus campinspect=1 when inspection mode is saved; each
     * request method adds to or overwrites them.
     */
    public final HashMap params;

    public String url;

    public String httpMethod;

    public final int mKey;

    public final int mcKey;

    public final String userId;

    public final String adId;

    public final int age;

    public final int gender;

    public final String cbParam;

    public final String hostUrl;

    public final String partnerUrl;

    public final int carouselCount;

    public ParticipationListener callback;

    public CampaignRequest(SharedPreferences preferences) {
        // Throws NullPointerException right away when preferences is null, before any read.
        preferences.getClass();
        String superHostUrl = preferences.getString("PREFER_HOST_URL", null);
        String superHostPartnerUrl = preferences.getString("PREFER_HOST_PARTNER_URL", null);

        this.mKey = preferences.getInt("PREFER_MKEY", -1);

        // The offerwall key is read only when NStationConfig.adType is OFFERWALL; any other ad
        // type reads the carousel key.
        String mcKeyName = NStationConfig.adType == AdType.OFFERWALL ? "PREFER_MCKEY_OFFERWALL" : "PREFER_MCKEY_CAROUSEL";
        this.mcKey = preferences.getInt(mcKeyName, -1);

        this.userId = preferences.getString("PREFER_USER_ID", "");
        this.adId = preferences.getString("PREFER_ADID", "");
        // -1 marks an unsaved age; requestJoin then leaves age out of the query.
        this.age = preferences.getInt("PREFER_AGE", -1);
        this.gender = preferences.getInt("PREFER_GENDER", 0);

        boolean inspection = preferences.getBoolean("PREFER_INSPECTION", false);
        this.cbParam = preferences.getString("PREFER_CB_PARAM", null);

        // Defaults to 5 when nothing is saved.
        this.carouselCount = preferences.getInt("PREFER_Number_Carousel_Campaign", 5);

        HashMap localHashMap = new HashMap();
        localHashMap.put("sdkver", "1.2.0");
        if (inspection) {
            localHashMap.put("campinspect", 1);
        }

        this.params = localHashMap;

        // A saved host URL overrides both URLs at once; without it the built-in pair is used and
        // any saved partner URL is ignored.
        if (superHostUrl != null) {
            this.hostUrl = superHostUrl;
            this.partnerUrl = String.valueOf(superHostPartnerUrl);
        }
        else {
            this.hostUrl = "https://api.nstation.co.kr/v2";
            this.partnerUrl = "https://partner.nstation.co.kr/api";
        }

    }

    /**
     * Sends a GET to the impression path with mkey, userid, adid and ctvid, while mckey and campid
     * go in through ParamUtil.putParams.
     */
    public final void requestImpression(int campId, int ctvId, ParticipationListener callback) {
        this.url = this.hostUrl + "/imp";
        this.httpMethod = "GET";
        this.callback = callback;

        HashMap paramMap = this.params;
        paramMap.put("mkey", this.mKey);

        ParamUtil.putParams(this.mcKey, paramMap, "mckey", campId, "campid");

        paramMap.put("userid", this.userId);
        paramMap.put("adid", this.adId);
        paramMap.put("ctvid", ctvId);

        this.send();
    }

    /**
     * Unlike the other two requests, mckey and campid are put directly, and this call adds no
     * adid.
     */
    public final void requestState(int campId, ParticipationListener callback) {
        this.url = this.hostUrl + "/state";
        this.httpMethod = "GET";
        this.callback = callback;

        HashMap paramMap = this.params;
        paramMap.put("mkey", this.mKey);
        paramMap.put("mckey", this.mcKey);
        paramMap.put("userid", this.userId);
        paramMap.put("campid", campId);

        this.send();
    }

    /**
     * Sends a GET to the join path with the keys, user and creative ids, the device brand, model
     * and OS release from Build, the carrier name and gender; age and cbparam are added only when
     * set.
     */
    public final void requestJoin(int campId, Integer ctvId, String accId, String telecom, ParticipationListener callback) {
        this.url = this.hostUrl + "/join";
        this.httpMethod = "GET";
        this.callback = callback;

        HashMap paramMap = this.params;
        paramMap.put("mkey", this.mKey);

        ParamUtil.putParams(this.mcKey, paramMap, "mckey", campId, "campid");

        paramMap.put("userid", this.userId);
        paramMap.put("adid", this.adId);
        paramMap.put("ctvid", ctvId);
        paramMap.put("accid", accId);
        paramMap.put("devbrand", Build.MANUFACTURER);
        paramMap.put("devmodel", Build.MODEL);
        paramMap.put("osver", Build.VERSION.RELEASE);
        paramMap.put("carrier", telecom);
        paramMap.put("gender", this.gender);

        int age = this.age;
        if (age != -1) {
            paramMap.put("age", age);
        }

        String cbParam = this.cbParam;
        if (cbParam != null) {
            paramMap.put("cbparam", cbParam);
        }

        this.send();
    }

    /**
     * Reads url, params and httpMethod as the last request method left them, so it must run after
     * one of those methods has set url.
     */
    public final void send() {

        String url = this.url;
        String httpMethod = this.httpMethod;
        HttpRequestTask task = new HttpRequestTask(url, this.params, httpMethod, new RequestResponseListener(this));
    }
}
