/*
 * Parses a camp-list response and fills the RequestActivity's ordered item map. On success, the
 * response text is read as a JSON object whose "camp" array supplies one entry per camp. Each
 * entry becomes a CampInfo built from campid and joinmckey, each -1 when missing, keyed by the
 * name with its HTML markup converted to plain text. Parse errors are printed and otherwise
 * ignored.
 */
package unnamed;

import android.text.Html;


import com.mitetix.nstation.model.CampInfo;
import com.mitetix.nstation.ui.activity.RequestActivity;


import org.json.JSONArray;
import org.json.JSONObject;

public final class MultiCallback implements ParticipationListener {
    public final Object target;

    public MultiCallback(Object target) {
        this.target = target;
    }

    @Override
    public void onResult(Object response, boolean success) {
        RequestActivity activity = (RequestActivity) this.target;
        // Serves as a null check: a null response throws here, outside the try block, even when
        // success is false.
        response.getClass();
        if (success) {
            try {
                CampInfo camp;
                String json = response.toString();
                json.getClass();
                JSONArray camps = new JSONObject(json).optJSONArray("camp");
                // A missing or empty "camp" array adds nothing and leaves the map as it was.
                if (camps != null && camps.length() > 0) {
                    for (int index = 0; index < camps.length(); index++) {
                        JSONObject item = camps.getJSONObject(index);
                        camp = new CampInfo(item.optInt("campid", -1), item.optInt("joinmckey", -1));
                        activity.getOrderedItems().put(Html.fromHtml(item.optString("name", ""), 0).toString(), camp);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
