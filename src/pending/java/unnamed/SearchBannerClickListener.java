/*
 * On click, logs a select_content analytics event tagged as a profile search from the square
 * banner, then opens ProfileSearchActivity with the stored query.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.norlanor.presenter.profile.search.ProfileSearchActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class SearchBannerClickListener implements View.OnClickListener {
    public final String query;

    public SearchBannerClickListener(String str) {
        this.query = str;
    }

    @Override
    public final void onClick(View view) {
        Context context = view.getContext();
        // Each map entry is copied into the Bundle as a string; iteration order does not matter
        // because the two keys are distinct.
        HashMap map = new HashMap<>();
        map.put("content_type", "profile_search");
        map.put("from", "square_banner");
        Bundle bundle = new Bundle();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            bundle.putString((String) entry.getKey(), (String) entry.getValue());
        }
        Analytics.logEvent("select_content", bundle);
        int stability = ProfileSearchActivity.stability;
        context.getClass();
        // Starts the activity from the clicked view's context, passing the query unchanged.
        context.startActivity(ProfileSearchActivity.IntentBuilder.createIntent(context, this.query));
    }
}
