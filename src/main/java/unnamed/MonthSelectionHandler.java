/*
 * Callback that sets the month of the LocalDate held in a MutableState, taking the month from its
 * second argument.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import java.time.LocalDate;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MonthSelectionHandler implements Function2 {
    public final MutableState state;

    public MonthSelectionHandler(MutableState hostState) {
        this.state = hostState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int month = (Integer) obj2;
        MutableState hostState = this.state;
        // withMonth keeps the year and clamps the day, e.g. 31 January with month 2 gives the last
        // day of February.
        hostState.setValue(((LocalDate) hostState.getValue()).withMonth(month));
        return Unit.INSTANCE;
    }
}
