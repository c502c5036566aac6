/*
 * Runs one of several callback bodies chosen by caseIndex, which is fixed at construction, and
 * casts captured to the type that case needs. Case 0 handles a BaseModel result for a settings
 * toggle in SettingAppFunctionActivity. Every other index returns Unit without acting.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.norlanor.dorvalia.data.entity.BaseModel;
import com.norlanor.dorvalia.data.entity.BaseModelV2;
import com.norlanor.dorvalia.data.entity.sologram.SologramEntity;
import com.norlanor.presenter.setting.SettingAppFunctionActivity;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class MultiCaseCallback implements Function1 {
    public final Object captured;
    public final int caseIndex;

    public MultiCaseCallback(Object captured, int caseIndex) {
        this.caseIndex = caseIndex;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object value) {
        switch (caseIndex) {
            case 0: {
                SettingAppFunctionActivity activity = (SettingAppFunctionActivity) captured;
                BaseModel token = (BaseModel) value;

                SwitchRowBinding binding = activity.binding;
                // The activity's binding must be set before this callback fires; null throws
                // rather than skipping the update.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The switch is re-enabled before the success check, so it becomes usable again
                // after a failed change as well as after a successful one.
                binding.secondSwitch.setEnabled(true);
                if(!token.isSuccessful()){
                    activity.toast(activity.getString(com.DorvaLia.R.string.Fail_to_setting_change));
                    
                }
                return Unit.INSTANCE;
            }
            default:
                // Cases 1 (a sologram store continuation), 2 (ExecuteMainLandingFragment) and the default
                // case (Compose semantics) wait in MultiCaseCallbackParts: they use classes the tree lacks
                // (LoadResultContinuation, ExecuteMainLandingFragment, SemanticsBuilder); nothing creates them.
                return Unit.INSTANCE;
        }
    }
}
