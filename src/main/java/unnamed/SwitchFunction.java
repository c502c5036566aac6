/*
 * One-argument Kotlin function whose behavior is chosen by an integer kind fixed at construction;
 * the target holds whatever that kind needs. Kind 1 formats a countdown from a Long value and a
 * stored end label. Kind 4 copies an app-function setting into the settings screen's three
 * switches and then clears that screen's updating flag. Every other kind returns Unit without
 * doing anything.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.setting.AppFunctionSetting;
import com.norlanor.presenter.setting.SettingAppFunctionActivity;
import com.norlanor.presenter.sologram.upload.SologramUploadActivity;

import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class SwitchFunction implements Function1 {
    public final int kind;
    public final Object target;

    /**
     * The holder argument is not stored. This constructor always builds kind 1, with the end label
     * as the target.
     */
    public SwitchFunction(PlayGroundCheckinViewHolder holder, String endLabel) {
        this.kind = 1;
        this.target = endLabel;
    }

    public SwitchFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
            case 2:
            case 3:
                // Kinds 0 (a profile list's search text), 2, 3 (layout and navigation internals) and the
                // default kind (a sologram upload) wait in SwitchFunctionParts: they use what the tree lacks
                // (AllCardViewModel.submitText, PlaceableResult, SelectionState, NavigationDestination,
                // SologramUploadActivity.upload); nothing creates them.
                return Unit.INSTANCE;
            case 1:
                String endLabel = (String) this.target;
                Long valueFromString = (Long) value;
                // getClass works as a null check here: a null value throws NullPointerException
                // before any formatting happens.
                valueFromString.getClass();
                return PlayGroundCheckinViewHolder.formatCountdown(valueFromString, endLabel);
            case 4:
                SettingAppFunctionActivity settingActivity = (SettingAppFunctionActivity) this.target;
                AppFunctionSetting functionSetting = (AppFunctionSetting) value;
                functionSetting.getClass();
                // The activity's binding is read three times, each time with its own uninitialized
                // check. Calling this before the activity assigns its binding throws Kotlin's
                // uninitialized-property exception for "binding".
                SwitchRowBinding switchRowBinding = settingActivity.binding;
                AtomicBoolean updating = settingActivity.updating;
                if (switchRowBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Mapping of setting to switch: the third switch shows the today-card setting, the
                // second shows live, and the first shows choice.
                switchRowBinding.thirdSwitch.setChecked(functionSetting.getTodayCard());
                SwitchRowBinding switchRowBinding2 = settingActivity.binding;
                if (switchRowBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                switchRowBinding2.secondSwitch.setChecked(functionSetting.getLive());
                SwitchRowBinding switchRowBinding3 = settingActivity.binding;
                if (switchRowBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                switchRowBinding3.firstSwitch.setChecked(functionSetting.getChoice());
                // The flag ends false whatever value it held. The check only skips a write that
                // would change nothing.
                if (updating.get()) {
                    updating.set(false);
                }
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
