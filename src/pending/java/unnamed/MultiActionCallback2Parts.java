/*
 * Runs one of two callback bodies chosen by kind. Kind 1 casts the target to
 * ExecuteMainLandingFragment and passes a Boolean to its view model's setChecked. Any other kind
 * casts the target to VoiceHistoryViewModel and posts a Throwable to quickMatchState.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.BaseModel;
import com.norlanor.presenter.setting.SettingAppFunctionActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/** MultiActionCallback2's kind 1 and default kind; nothing creates them and they use what the tree lacks. */
final class MultiActionCallback2Parts {
    static Object invoke(Object target, Object arg, int kind) {
        switch (kind) {
            case 1:
                ExecuteMainLandingFragment fragment = (ExecuteMainLandingFragment) target;
                // Unboxing throws NullPointerException if arg is null. A target of the wrong type
                // for the kind fails at the cast above.
                boolean checked = (Boolean) arg;
                fragment.getViewModel().setChecked(checked);
                return Unit.INSTANCE;
            default:
                VoiceHistoryViewModel viewModel = (VoiceHistoryViewModel) target;
                Throwable it1 = (Throwable) arg;
                viewModel.quickMatchState.post(it1);
                return Unit.INSTANCE;
        }
    }
}
