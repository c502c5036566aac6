/*
 * A no-argument task whose action depends on kind, with the single stored object cast to match.
 * Kind 0 returns ComposerImpl.R(). Kind 1 logs two events and opens the app notification settings
 * screen. Any other kind prepares a selection controller and refreshes it when it is active.
 */
package unnamed;

import android.content.Intent;

import com.norlanor.presenter.myidealtype.ui.MyIdealTypeActivity;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class MultiActionTask implements Function0 {
    public final int kind;
    public final Object filter;

    public MultiActionTask(Object obj, int i) {
        this.kind = i;
        this.filter = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.filter;
        switch (i) {
            case 0:
                return ((androidx.compose.runtime.ComposerImpl) obj).R();
            case 1:
                MyIdealTypeActivity myIdealTypeActivity = (MyIdealTypeActivity) obj;
                int i2 = MyIdealTypeActivity.$stable;
                myIdealTypeActivity.trackEvent("dialog_click");
                myIdealTypeActivity.trackEvent("settings");
                // The package is sent under both the app_package/app_uid extras and the platform
                // APP_PACKAGE extra, so a settings screen that reads either set finds it.
                Intent intent = new Intent();
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("app_package", myIdealTypeActivity.getPackageName());
                intent.putExtra("app_uid", myIdealTypeActivity.getApplicationInfo().uid);
                intent.putExtra("android.provider.extra.APP_PACKAGE", myIdealTypeActivity.getPackageName());
                // The result comes back to the activity's onActivityResult with request code 113.
                myIdealTypeActivity.startActivityForResult(intent, 113);
                return Unit.INSTANCE;
            default:
                SelectionController selectionManager = (SelectionController) obj;
                // prepare runs every time, before isActive is checked.
                selectionManager.prepare();
                if (selectionManager.isActive()) {
                    selectionManager.refresh();
                }
                return Unit.INSTANCE;
        }
    }
}
