package unnamed;

import java.time.LocalDate;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MonthSetter implements Function2 {

    public final HostState dateState;

    public MonthSetter(HostState dateState) {
        this.dateState = dateState;
    }

    @Override
    public final Object invoke(Object i, Object m) {
        int monthIdx = (Integer)m;

        HostState state = this.dateState;

        LocalDate today = ((LocalDate)state.getValue()).withMonth(monthIdx);
        state.setValue(today);

        return Unit.INSTANCE;
    }
}
