package unnamed;

import android.content.Intent;

import com.norlanor.presenter.profile.search.ProfileSearchActivity;
import com.norlanor.presenter.profile.search.ProfileSearchSplashActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SearchQueryAction implements Function1 {
    public final int kind;
    public final Object target;

    public SearchQueryAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        // kind 0 expects ProfileSearchSplashActivity and a String query.
        switch (this.kind) {
            case 0:
                ProfileSearchSplashActivity profileSearchSplashActivity = (ProfileSearchSplashActivity) this.target;
                String searchQuery = (String) obj;
                Intent intent = new Intent(profileSearchSplashActivity, ProfileSearchActivity.class);
                intent.putExtra("search_query", searchQuery);
                profileSearchSplashActivity.startActivity(intent);
                return Unit.INSTANCE;
            default:
                // The other kinds were Compose's snapshot-flow watch-set lambda, merged into this
                // function by the shrinker; nothing in the app creates them, so they wait in
                // SearchQueryActionParts.
                return Unit.INSTANCE;
        }
    }
}
