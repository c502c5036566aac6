/*
 * Handles a tap on a settings item on the profile screen. It reports the item's id twice, then
 * opens the edit-profile screen with the captured intent through the activity's launcher.
 */
package unnamed;

import android.content.Intent;

import com.norlanor.dorvalia.feature.profile.ui.ProfileActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProfileSettingsAction implements Function0 {
    public final ProfileActivity activity;
    public final SettingsItem item;
    public final Intent intent;

    public ProfileSettingsAction(ProfileActivity profileActivity, SettingsItem settingsItem, Intent intent) {
        this.activity = profileActivity;
        this.item = settingsItem;
        this.intent = intent;
    }

    @Override
    public final Object invoke() {
        int i = ProfileActivity.DEFAULT_REQUEST_CODE;
        ProfileActivity profileActivity = this.activity;
        SettingsItem item = this.item;
        // The two reports go out in this order, first labelled dialog_click and then settings, and
        // both happen before the launch.
        profileActivity.getViewModel().report(item.getId(), "dialog_click");
        ProfileViewModel2 viewModel = profileActivity.getViewModel();
        String strId = item.getId();
        viewModel.report(strId, "settings");
        profileActivity.editProfileLauncher.launch(this.intent);
        return Unit.INSTANCE;
    }
}
