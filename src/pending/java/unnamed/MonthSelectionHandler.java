package unnamed;

import java.time.LocalDate;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MonthSelectionHandler implements Function2 {
    public final HostState state;

    public MonthSelectionHandler(HostState hostState) {
        this.state = hostState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = (Integer) obj2;
        HostState hostState = this.state;
        // The month must be 1 to 12 or withMonth throws. Day 31 clamps to 30 in a 30-day month.
        LocalDate withMonth = ((LocalDate) hostState.getValue()).withMonth(intValue);
        hostState.setValue(withMonth);
        return Unit.INSTANCE;
    }
}
