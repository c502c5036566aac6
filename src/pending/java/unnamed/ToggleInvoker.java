/*
 * Runs one toggle step for an item when invoked with no arguments. An enabled item is passed to
 * onDisable. Otherwise toggleState is flipped: true becomes false and calls onDisable, and false
 * becomes true and calls onEnable. Returns Unit.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ToggleInvoker implements Function0 {
    public final ToggleItem item;
    public final Function1 onDisable;
    public final Function1 onEnable;
    public final HostState toggleState;

    public ToggleInvoker(ToggleItem item, Function1 onDisable, Function1 onEnable, HostState toggleState) {
        this.item = item;
        this.onDisable = onDisable;
        this.onEnable = onEnable;
        this.toggleState = toggleState;
    }

    @Override
    public final Object invoke() {
        ToggleItem item = this.item;
        HostState hostState = this.toggleState;
        Function1 onDisable = this.onDisable;
        // An enabled item skips toggleState entirely, so the state is neither read nor changed.
        if (item.enabled) {
            onDisable.invoke(item);
        } else if (((Boolean) hostState.getValue()).booleanValue()) {
            hostState.setValue(Boolean.FALSE);
            onDisable.invoke(item);
        } else {
            hostState.setValue(Boolean.TRUE);
            this.onEnable.invoke(item);
        }
        return Unit.INSTANCE;
    }
}
