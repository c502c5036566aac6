/*
 * Compose lambda that calls OptionList with the captured title, select callback and state.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OptionListLambda implements Function2 {
    public final String title;
    public final GestureState state;
    public final Function1 onSelect;

    public OptionListLambda(String str, Function1 function1, GestureState gestureState, int i) {
        this.title = str;
        this.onSelect = function1;
        this.state = gestureState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // The caller's flags are ignored; changed flags are always derived from 1.
        ComposeScreensKt.OptionList(this.title, this.onSelect, this.state, composer, Compose.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
