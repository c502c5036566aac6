/*
 * Click listener whose action depends on variant. With 0, it opens ProfileSearchActivity from the
 * splash activity held as target. With any other value, it dismisses the BottomSheetDialog held as
 * target.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.norlanor.presenter.profile.search.ProfileSearchActivity;
import com.norlanor.presenter.profile.search.ProfileSearchSplashActivity;

public final class ClickNavigationListener implements android.view.View.OnClickListener {
    public final int variant;
    public final Object target;

    /**
     * target must match the type cast for its variant, or onClick throws ClassCastException.
     */
    public ClickNavigationListener(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                ProfileSearchSplashActivity profileSearchSplashActivity = (ProfileSearchSplashActivity) this.target;
                Intent intent = new Intent(profileSearchSplashActivity, (Class<?>) ProfileSearchActivity.class);
                // The search_query extra is put with a null value, so the key exists but carries
                // no query string.
                intent.putExtra("search_query", (String) null);
                profileSearchSplashActivity.startActivity(intent);
                break;
            default:
                ((BottomSheetDialog) this.target).dismiss();
                break;
        }
    }
}
