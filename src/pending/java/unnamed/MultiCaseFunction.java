/*
 * Function whose kind picks one of five actions on the stored target. These are updating a
 * setting, copying a node offset into a float state, refreshing text selection UI, storing a
 * paging token, and emitting an error. Only kind 0 returns something other than Unit, namely the
 * repository's update result.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.choice.Choice;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class MultiCaseFunction implements Function1 {
    public final int kind;
    public final Object target;

    public MultiCaseFunction(Object o, int i) {
        kind = i;
        target = o;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                SettingsViewModel settingsViewModel = (SettingsViewModel) target;
                String str = (String) obj;
                str.getClass();
                return settingsViewModel.settingRepository.update(str);
            }
            case 1: {
                FloatState floatState = (FloatState) target;
                MeasuredNode node = (MeasuredNode) obj;
                node.getClass();
                // Keeps the low 32 bits of the packed offset and reinterprets them as float bits;
                // for example, low bits 0x3F800000 give 1.0f.
                floatState.setFloatValue(Float.intBitsToFloat((int) (LayoutPositions.offsetOf(node) & 4294967295L)));
                return Unit.INSTANCE;
            }
            case 2: {
                TextSelectionManager selectionManager = (TextSelectionManager) target;
                long j = (Long) obj;
                // Acts only when the current selection contains this id. It writes Unit to the
                // change trigger, then refreshes the handles and the toolbar; any other id changes
                // nothing.
                if (selectionManager.registrar.currentSelection().contains(j)) {
                    Unit unit = Unit.INSTANCE;
                    ((MutableValueState) selectionManager.changeTrigger).setValue(unit);
                    selectionManager.refreshHandles();
                    selectionManager.refreshToolbar();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ChoiceViewModel choiceViewModel = (ChoiceViewModel) target;
                Choice.ChoiceHistory choiceHistory = (Choice.ChoiceHistory) ((Pair2) obj).second;
                // A null history or a null next token leaves the previously stored token in place.
                if (choiceHistory != null) {
                    String nextToken = choiceHistory.getNextToken();
                    if (nextToken != null) {
                        choiceViewModel.token = nextToken;
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                MainViewModel mainViewModel = (MainViewModel) target;
                Throwable p1 = (Throwable) obj;
                // The Throwable is handed to the view model's errorEvent unchanged.
                mainViewModel.errorEvent.emit(p1);
                return Unit.INSTANCE;
            }
        }
    }
}
