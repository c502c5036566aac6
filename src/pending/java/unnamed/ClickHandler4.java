/*
 * Click listener whose kind picks both the target's type and the action. Kind 0 treats the target
 * as a community fragment and opens a web page; any other kind treats it as the notification
 * settings activity and opens the system notification settings for this app. Each intent goes
 * through the launcher held by the target, so results return there.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.norlanor.dorvalia.data.entity.community.CommunityEntity;
import com.norlanor.presenter.notification_setting.SettingNotificationActivity;
import com.norlanor.presenter.web.WebActivity;
import androidx.activity.result.ActivityResultLauncher;

public final class ClickHandler4 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickHandler4(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0: {
                CommunityFragment fragment = (CommunityFragment) obj;
                ActivityResultLauncher<Intent> webLauncher = fragment.webLauncher;
                Context context = fragment.requireContext();
                CommunityEntity.LoveKinMeta value = (CommunityEntity.LoveKinMeta) fragment.getViewModel().loveKinMeta.getValue();
                // When the view model holds no meta value yet, a null URL is handed to
                // WebActivity; the launch is not skipped.
                Intent webOpenIntent = WebActivity.getWebOpenIntent(context, value != null ? value.getPostStoreUrl() : null);
                webLauncher.launch(webOpenIntent);
                return;
            }
            default: {
                SettingNotificationActivity settingNotificationActivity = (SettingNotificationActivity) obj;
                ActivityResultLauncher<Intent> activityLauncher = settingNotificationActivity.settingsLauncher;
                Intent intent = new Intent();
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                // The package and uid go under the older extra names and the package also under
                // Settings.EXTRA_APP_PACKAGE, so the settings screen can find the app either way.
                intent.putExtra("app_package", settingNotificationActivity.getPackageName());
                intent.putExtra("app_uid", settingNotificationActivity.getApplicationInfo().uid);
                intent.putExtra("android.provider.extra.APP_PACKAGE", settingNotificationActivity.getPackageName());
                activityLauncher.launch(intent);
                return;
            }
        }
    }
}
