/*
 * Stores the arguments of one Toolbar call so that it can be called again later with a new
 * composer. The Integer argument is cast only for its type check, and its value is ignored.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes Toolbar with the captured arguments. The constructor's last int is not stored, and
 * the change flags come from a fixed value.
 */
public final class ToolbarContentLambda implements Function2 {
    /**
     * Passed to Toolbar as given on each call; nothing here copies it.
     */
    public final List items;
    public final Function1 onItemClick;
    public final Function1 onItemLongClick;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final Modifier modifier;
    public final ListState listState;
    public final boolean enabled;

    public ToolbarContentLambda(List list, Function1 function1, Function1 function12, Function0 function0, Function0 function02, Modifier modifier2, ListState listState, boolean z, int i) {
        this.items = list;
        this.onItemClick = function1;
        this.onItemLongClick = function12;
        this.onDismiss = function0;
        this.onConfirm = function02;
        this.modifier = modifier2;
        this.listState = listState;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // The constant goes through updateChangedFlags instead of any caller-supplied flags, so
        // every call passes Toolbar the same flags whatever value arrived in the second argument.
        ToolbarContent.Toolbar(this.items, this.onItemClick, this.onItemLongClick, this.onDismiss, this.onConfirm, this.modifier, this.listState, this.enabled, composer, Compose.updateChangedFlags(196609));
        return Unit.INSTANCE;
    }
}
