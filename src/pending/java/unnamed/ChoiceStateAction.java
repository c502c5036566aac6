/*
 * Kotlin Function1 with two modes chosen at construction. Mode 0 stores the second float of a
 * coordinates object's packed size in a float state. Any other mode reacts to a Boolean for a
 * choice screen: true reloads the view model, and false acts on the current status by choosing
 * either the current choice item or the timed item.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.choice.Choice;
import com.norlanor.dorvalia.data.entity.choice.ChoiceStatusCode;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ChoiceStateAction implements Function1 {
    public final int mode;
    public final Object target;

    public ChoiceStateAction(Object obj, int i) {
        mode = i;
        target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                {
                    FloatState state = (FloatState) target;
                    LayoutCoordinatesRef coordinates = (LayoutCoordinatesRef) obj;
                    // The low 32 bits of the packed value hold the second float
                    state.setValue(Float.intBitsToFloat((int) (CoordinateMath.packedSize(coordinates) & 0xffffffffL)));
                    return Unit.INSTANCE;
                }
            default:
                {
                    ChoiceFragment fragment = (ChoiceFragment) target;
                    // The argument must be a non-null Boolean, since it is unboxed here.
                    if ((Boolean) obj) {
                        fragment.getViewModel().reload();
                    } else {
                        ChoiceStatusCode code = (ChoiceStatusCode) fragment.getViewModel().statusCode.getValue();
                        // With no status yet the call does nothing.
                        if (code == null) {
                            return Unit.INSTANCE;
                        }
                        // CHOICE also serves as the default next status for the TIMED branch.
                        ChoiceStatusCode nextCode = ChoiceStatusCode.CHOICE;
                        if (code == nextCode) {
                            // A missing choice item skips the choose call.
                            IndexedItem item = (IndexedItem) fragment.getViewModel().choiceItem.getValue();
                            if (item != null) {
                                int intValue = item.index.intValue();
                                fragment.getViewModel().choose(intValue);
                            }
                        } else if (code == ChoiceStatusCode.TIMED) {
                            // In TIMED the intro timer's next status replaces the default only
                            // when both timer and status exist; with no timer, chooseTimed gets
                            // CHOICE.
                            Choice.IntroTimer timer = (Choice.IntroTimer) fragment.getViewModel().introTimer.getValue();
                            if (timer != null) {
                                ChoiceStatusCode nextStatus = timer.getNextStatus();
                                if (nextStatus != null) {
                                    nextCode = nextStatus;
                                }
                            }
                            IndexedItem item = (IndexedItem) fragment.getViewModel().timedItem.getValue();
                            if (item != null) {
                                int intValue = item.index.intValue();
                                fragment.getViewModel().chooseTimed(intValue, nextCode);
                            }
                        }
                    }
                    // Statuses other than CHOICE and TIMED reach here without any action.
                    return Unit.INSTANCE;
                }
        }
    }
}
