/*
 * One-argument function whose kind, fixed at construction, selects which of five unrelated
 * callbacks runs on the captured target. Each branch casts the target and the argument to the
 * types that kind expects and returns Unit, except the last, which returns whatever the ad menu
 * handler returns.
 */
package unnamed;

import androidx.activity.result.ActivityResult;

import com.tnkfactory.ad.TnkError;
import com.tnkfactory.ad.basic.TnkAdMyMenu;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ComposedAction implements Function1 {
    public final int kind;
    public final Object target;

    public ComposedAction(Object contentSetter, int i) {
        this.kind = i;
        this.target = contentSetter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ComposeSetter composeSetter = (ComposeSetter) this.target;
                ToggleState.Values value = (ToggleState.Values) obj;
                // The value stored depends on the toggle: whenOn when isOn is true, otherwise
                // whenOff.
                composeSetter.setValue(value.isOn ? value.whenOn : value.whenOff);
                return Unit.INSTANCE;
            case 1:
                CompanyFormViewModel companyFormViewModel = (CompanyFormViewModel) this.target;
                ActivityResult result = (ActivityResult) obj;
                result.getClass();
                // -1 is Activity.RESULT_OK, so the form reloads only after the launched activity
                // finished successfully; cancelled or other results leave it unchanged.
                if (result.getResultCode() == -1) {
                    companyFormViewModel.refresh();
                }
                return Unit.INSTANCE;
            case 2:
                SelectionTracker selectionTracker = (SelectionTracker) this.target;
                long selectableId = (Long) obj;
                // If the removed selectable anchored the selection's start, its start handle is
                // cleared; the selection is read afresh below for the end check.
                SelectionRange f = selectionTracker.getSelection();
                if (f != null) {
                    SelectionRange.Anchor start = f.start;
                    if (start != null) {
                        if (selectableId == start.selectableId) {
                            ((ObservableValue) selectionTracker.startHandle).setValue(null);
                        }
                    }
                }
                SelectionRange f2 = selectionTracker.getSelection();
                if (f2 != null) {
                    SelectionRange.Anchor end = f2.end;
                    if (end != null) {
                        if (selectableId == end.selectableId) {
                            ((ObservableValue) selectionTracker.endHandle).setValue(null);
                        }
                    }
                }
                // Handles are recomputed only when the id is still in the registry's selectable
                // map; for an id no longer registered, only the clearing above happens.
                if (selectionTracker.registry.getSelectableMap().contains(selectableId)) {
                    selectionTracker.updateHandles();
                }
                return Unit.INSTANCE;
            case 3:
                ChoiceFragment choiceFragment = (ChoiceFragment) this.target;
                ((Boolean) obj).getClass();
                FragmentChoiceBinding fragmentChoiceBinding = choiceFragment.binding;
                // A null binding is reported as an uninitialized "binding" and never reaches the
                // refresh.
                if (fragmentChoiceBinding == null) {
                    Log2.throwUninitialized("binding");
                    throw null;
                }
                fragmentChoiceBinding.contentView.refresh();
                return Unit.INSTANCE;
            default:
                // Kind 4 and any other kind not listed above go to the ad menu's error handler
                // with the TnkError.
                return com.tnkfactory.ad.basic.t.a((TnkAdMyMenu) this.target, (TnkError) obj);
        }
    }
}
