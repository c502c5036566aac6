/*
 * When invoked, attaches a LifecycleAttachObserver built from the owner to the owner's own
 * lifecycle, then returns Unit.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LifecycleRegistrar implements Function0 {
    public final SavedStateOwner owner;

    public LifecycleRegistrar(SavedStateOwner dVar) {
        this.owner = dVar;
    }

    @Override
    public final Object invoke() {
        SavedStateOwner dVar = this.owner;
        // Each invocation creates a new observer, so invoking this twice registers two observers.
        dVar.getLifecycle().addObserver(new LifecycleAttachObserver(dVar));
        return Unit.INSTANCE;
    }
}
