/*
 * Function2 callback that moves the date held in a Compose MutableState to another month, using
 * only its second argument and writing the new date back.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import java.time.LocalDate;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MonthSetter implements Function2 {

    public final MutableState dateState;

    public MonthSetter(MutableState dateState) {
        this.dateState = dateState;
    }

    @Override
    public final Object invoke(Object i, Object m) {
        // The month must be 1 to 12 or withMonth throws; the day is clamped, so January 31 with
        // month 2 becomes February 28 or 29.
        int monthIdx = (Integer)m;

        MutableState state = this.dateState;

        LocalDate today = ((LocalDate)state.getValue()).withMonth(monthIdx);
        state.setValue(today);

        return Unit.INSTANCE;
    }
}
