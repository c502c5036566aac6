/*
 * Kotlin one-argument callback whose behavior is chosen by the kind given at construction, acting
 * on target. Kind 0 handles the result of a settings change in SettingAppFunctionActivity: it
 * re-enables the first switch and shows a failure toast when the result is not successful. Every
 * kind returns Unit.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.BaseModel;
import com.norlanor.presenter.setting.SettingAppFunctionActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MultiActionCallback2
        implements Function1 {
    public final int kind;
    public final Object target;

    public MultiActionCallback2(Object source, int kind) {
        this.kind = kind;
        target = source;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0:
                SettingAppFunctionActivity activity = (SettingAppFunctionActivity) target;
                BaseModel it = (BaseModel) arg;
                // Throws NullPointerException for a null result before any view is touched.
                it.getClass();

                SwitchRowBinding binding = activity.binding;
                if (binding == null) {
                    // The activity's binding must be set before this callback runs, or the Kotlin
                    // uninitialized-property exception is thrown.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // Runs for every result, successful or not, so the switch is usable again even
                // after a failure.
                binding.firstSwitch.setEnabled(true);
                if (!it.isSuccessful()) {
                    activity.toast(activity.getString(com.DorvaLia.R.string.Fail_to_setting_change));
                }

                return Unit.INSTANCE;
            default:
                // Kind 1 (ExecuteMainLandingFragment, which exists nowhere) and the default kind (a voice
                // history's quick-match state, private there) wait in MultiActionCallback2Parts; nothing
                // creates them.
                return Unit.INSTANCE;
        }
    }
}
