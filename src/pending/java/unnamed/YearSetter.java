package unnamed;

import java.time.LocalDate;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 年份设置器
 */
public final class YearSetter implements Function2 {
    public final HostState dateState;

    public YearSetter(HostState hostState) {
        this.dateState = hostState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj).intValue();
        int intValue = ((Number) obj2).intValue();
        HostState hostState = this.dateState;
        // Only the year changes. withYear keeps month and day but turns Feb 29 into Feb 28 in a
        // non-leap year.
        LocalDate withYear = ((LocalDate) hostState.getValue()).withYear(intValue);
        hostState.setValue(withYear);
        return Unit.INSTANCE;
    }
}
