/*
 * Kotlin one-argument callback that takes a profile model, opens the profile screen for the stored
 * item id with the "profile_search_photobook" source key, and then calls the activity's
 * updateProfileButton(true).
 */
package unnamed;

import android.content.Intent;

import com.norlanor.dorvalia.data.entity.BaseModelV2;
import com.norlanor.presenter.sologram.main.SologramMainActivity;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class OpenPhotobookAction implements Function1 {
    public final SologramMainActivity activity;
    public final int itemId;

    public OpenPhotobookAction(SologramMainActivity activity, int itemId) {
        this.activity = activity;
        this.itemId = itemId;
    }

    @Override
    public final Object invoke(Object obj) {
        BaseModelV2 profile = (BaseModelV2) obj;
        // Calling getClass() on the argument throws NullPointerException if the profile is null,
        // so navigation never starts for a null profile; the profile's contents are not otherwise
        // read.
        profile.getClass();
        SologramMainActivity sologramMainActivity = this.activity;
        Intent intent = ProfileActivityContract.INSTANCE.createIntent(sologramMainActivity, new ProfileArgs("profile_search_photobook", this.itemId, null, false, false, false));
        SologramMainActivity sologramMainActivity2 = this.activity;
        sologramMainActivity.startActivity(intent);
        // This runs only after startActivity has been called.
        sologramMainActivity2.updateProfileButton(true);
        return Unit.INSTANCE;
    }
}
