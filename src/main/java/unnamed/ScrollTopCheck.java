/*
 * Runnable that shows the ProfileSearchActivity's app bar when its result list is at the top.
 */
package unnamed;

import com.norlanor.presenter.profile.search.ProfileSearchActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollTopCheck implements Runnable {
    public final ProfileSearchActivity activity;

    public ScrollTopCheck(ProfileSearchActivity profileSearchActivity) {
        this.activity = profileSearchActivity;
    }

    @Override
    public final void run() {
        ProfileSearchActivity profileSearchActivity = this.activity;
        ProfileSearchBinding binding = profileSearchActivity.binding;
        // An unset binding raises Kotlin's uninitialized property exception instead of checking
        // the list.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else if (!binding.itemList.canScrollVertically(-1)) {
            profileSearchActivity.showAppBar();
        }
    }
}
