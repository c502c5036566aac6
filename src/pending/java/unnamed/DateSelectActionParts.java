package unnamed;

import java.time.LocalDate;
import kotlin.Unit;

/** DateSelectAction's kinds 0 and 1 and the constructor of kind 0: nothing built creates them (DialogNavigator, HostState missing). */
final class DateSelectActionParts {
    static void create(DialogNavigator dialogNavigator, int i) {
        // this overload always selects the first case, whatever i is
        new DateSelectAction(dialogNavigator, 0);
    }

    static Object invoke(int i, Object obj3, Object obj, Object obj2) {
        switch (i) {
            case 0:
                DialogNavigator dialogNavigator = (DialogNavigator) obj3;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                DialogScreen.render(dialogNavigator, composer, Compose.changedFlags(1));
                return Unit.INSTANCE;
            case 1:
                HostState hostState = (HostState) obj3;
                ((Number) obj).intValue();
                int intValue = ((Number) obj2).intValue();
                // withDayOfMonth throws DateTimeException for a day the month lacks, e.g. 31 in
                // April. The first int is ignored.
                LocalDate date = ((LocalDate) hostState.getValue()).withDayOfMonth(intValue);
                hostState.setValue(date);
                return Unit.INSTANCE;
        }
        return null;
    }
}
