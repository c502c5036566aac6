/*
 * Failure callback for a settings switch: without reading the Throwable, it re-enables the
 * activity's switch, shows the failure toast, and stores -1 in requestedState. It then sets the
 * switch to the opposite of the checked value it was built with.
 */
package unnamed;

import com.norlanor.presenter.setting.SettingAppFunctionActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SettingFailureHandler implements Function1 {
    public final SettingAppFunctionActivity activity;
    public final boolean checked;

    public SettingFailureHandler(SettingAppFunctionActivity settingAppFunctionActivity, boolean checked) {
        this.activity = settingAppFunctionActivity;
        this.checked = checked;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        SettingAppFunctionActivity activity = this.activity;
        SwitchRowBinding switchRowBinding = activity.binding;
        // binding is a lateinit property, so reading it before it is set throws
        // UninitializedPropertyAccessException and stops the handler.
        if (switchRowBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        switchRowBinding.functionSwitch.setEnabled(true);
        activity.toast(activity.getString(com.DorvaLia.R.string.Fail_to_setting_change));
        activity.requestedState.set(-1);
        SwitchRowBinding switchRowBinding2 = activity.binding;
        if (switchRowBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Example: a handler built with checked true leaves the switch unchecked.
        switchRowBinding2.functionSwitch.setChecked(!this.checked);
        return Unit.INSTANCE;
    }
}
