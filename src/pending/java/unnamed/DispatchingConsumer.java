/*
 * Passes each received value to one handler picked by kind: 0 goes through a static
 * command-manager validation call, 1 goes to a profile search state updater, and any other kind
 * goes to an error printer.
 */
package unnamed;

import com.norlanor.manager.CommonDorvaliaCommandManager;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

/**
 * {@link Consumer} that forwards each value to a function chosen by {@code kind}.
 */
public final class DispatchingConsumer implements Consumer {
    public final int kind;
    public final Function1 target;

    public DispatchingConsumer(int kind, Function1 target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        // The target must have the type its kind expects, or the cast throws ClassCastException.
        switch (kind) {
            case 0:
                CommonDorvaliaCommandManager.invokeValidationResult((CommandResultFunction) target, value);
                return;
            case 1:
                ((ProfileSearchStateUpdater) target).invoke(value);
                return;
            default:
                ((ErrorPrinter) target).invoke(value);
                return;
        }
    }
}
