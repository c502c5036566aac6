/*
 * Dispatches one function call on kind. A list fragment submits a text to its view model, a
 * reference captures a placement result, a selection check reports whether a destination is new,
 * and an upload activity uploads a file name. Each branch casts target and value to the types its
 * kind expects, so a mismatched pair fails with a ClassCastException. Kind 3 returns a Boolean and
 * the other kinds return Unit.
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
import com.norlanor.presenter.sologram.upload.SologramUploadActivity;

/** SwitchFunction's kinds 0, 2, 3 and its default kind; nothing creates them and they use what the tree lacks. */
final class SwitchFunctionParts {
    static Object invoke(Object target, Object value, int kind) {
        switch (kind) {
            case 0:
                ProfileListFragment fragment = (ProfileListFragment) target;
                String it = (String) value;
                // Calling getClass dereferences the string, so a null value throws a
                // NullPointerException here before the view model sees it.
                it.getClass();
                fragment.getViewModel().submitText(it);
                return Unit.INSTANCE;
            case 2:
                ((Ref.ObjectRef) target).element = (PlaceableResult) value;
                return Unit.INSTANCE;
            case 3:
                SelectionState selectionState = (SelectionState) target;
                NavigationDestination destination = (NavigationDestination) value;
                destination.getClass();
                // True only when selectionState.items has no key for the destination entry's id,
                // so a destination that is already selected yields false.
                return Boolean.valueOf(!selectionState.items.containsKey(destination.entry.id));
            default:
                SologramUploadActivity uploadActivity = (SologramUploadActivity) target;
                String fileName = (String) value;
                AtomicBoolean inProgress = SologramUploadActivity.inProgress;
                fileName.getClass();
                uploadActivity.upload(fileName);
                return Unit.INSTANCE;
        }
    }
}
