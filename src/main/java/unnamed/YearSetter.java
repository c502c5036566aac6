/*
 * Compose callback that replaces the year of the LocalDate held in dateState with its second
 * argument, leaving month and day as LocalDate allows.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import java.time.LocalDate;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 年份设置器
 */
public final class YearSetter implements Function2 {
    public final MutableState dateState;

    public YearSetter(MutableState hostState) {
        this.dateState = hostState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj).intValue();
        int year = ((Number) obj2).intValue();
        MutableState hostState = this.dateState;
        // withYear clamps invalid days, so Feb 29 2024 set to year 2023 becomes Feb 28 2023.
        hostState.setValue(((LocalDate) hostState.getValue()).withYear(year));
        return Unit.INSTANCE;
    }
}
