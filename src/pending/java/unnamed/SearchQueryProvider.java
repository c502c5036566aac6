/*
 * Returns a value chosen by type: type 0 returns the search_query string extra from the intent of
 * a ProfileSearchPhotoBookActivity, and other types invoke a stored Function0. target holds that
 * activity or that function, and a target that doesn't match its type fails at the cast.
 */
package unnamed;

import android.app.Activity;

import com.norlanor.presenter.profile.search.ProfileSearchPhotoBookActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SearchQueryProvider implements Function0 {
    /**
     * Set once by the constructor. Only 0 has its own branch, and all other values share the
     * default.
     */
    public final int type;
    public final Object target;

    public SearchQueryProvider(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                Activity activity = (ProfileSearchPhotoBookActivity) this.target;
                int i = ProfileSearchPhotoBookActivity.DEFAULT_STATE;
                String stringExtra = activity.getIntent().getStringExtra("search_query");
                // A missing extra yields an empty query, never null.
                return stringExtra == null ? "" : stringExtra;
            // Other types run the target supplier and discard its result.
            default:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
        }
    }
}
