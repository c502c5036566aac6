/*
 * Kotlin Function1 whose behaviour is chosen by a mode fixed at construction: mode 0 passes a
 * Boolean to AdDetailNewsDialog.a, mode 1 ignores its input, mode 2 rebuilds a saved entry from a
 * list, and any other mode prints a Throwable's stack trace.
 */
package unnamed;

import com.tnkfactory.ad.basic.AdDetailNewsDialog;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class BooleanAdapter implements Function1 {
    public final int mode;

    public BooleanAdapter(int i) {
        mode = i;
    }

    @Override
    public final Object invoke(Object o) {
        switch (mode) {
            case 0:
                return AdDetailNewsDialog.a(((Boolean) o).booleanValue());
            case 1:
                return Unit.INSTANCE;
            case 2:
                {
                    // Restores an entry saved as [name, value]
                    List list = (List) o;
                    // The list needs at least two elements, and a non-null first element must be a
                    // String.
                    Object first = list.get(0);
                    String name;
                    if (first != null) {
                        name = (String) first;
                    } else {
                        name = null;
                    }
                    Object second = list.get(1);
                    StateSaver saver = StateSavers.VALUE_SAVER;
                    // Null or Boolean.FALSE in the value slot means no value; anything else goes
                    // through VALUE_SAVER's restore.
                    SavedValue value = NullChecks.areEqual(second, Boolean.FALSE) || second == null
                            ? null
                            : (SavedValue) saver.restore.invoke(second);
                    return new SavedEntryState.Entry(name, value, null);
                }
            default:
                ((Throwable) o).printStackTrace();
                return Unit.INSTANCE;
        }
    }
}
