/*
 * On a successful result, parses the result's string form as JSON and shows its cs_agree_contents
 * field, rendered as HTML, in the RequestActivity's agreement text view. Unsuccessful results
 * change nothing.
 */
package unnamed;

import android.text.Html;
import android.view.View;
import android.widget.TextView;


import com.DorvaLia.R;
import com.mitetix.nstation.ui.activity.RequestActivity;

import org.json.JSONObject;

public final class ResultCallbackHandler implements ParticipationListener {
    public final Object target;

    public ResultCallbackHandler(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onResult(Object obj, boolean z) {
        // target must be a RequestActivity or this cast throws, even before the success flag is
        // checked.
        RequestActivity requestActivity = (RequestActivity) this.target;
        int i = RequestActivity.DEFAULT_VALUE;
        // obj must be non-null, because getClass throws on null.
        obj.getClass();
        if (!z) {
            return;
        }
        try {
            obj.toString().getClass();
            String optString = new JSONObject(obj.toString()).optString("cs_agree_contents");
            View findViewById = requestActivity.findViewById(R.id.tv_agree_contents);
            findViewById.getClass();
            ((TextView) findViewById).setText(Html.fromHtml(optString, 0));
        } catch (Exception e) {
            // Malformed JSON or a missing view is only printed, and the text view keeps its
            // previous content.
            e.printStackTrace();
        }
    }

}
