/*
 * Supplier with two behaviors by kind: kind 0 yields context-menu data for a node, and any other
 * kind returns what a static repository helper gives for the target.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import com.tnkfactory.ad.off.TnkOffRepository;
import kotlin.jvm.functions.Function0;

public final class LazyValueSupplier2 implements Function0 {
    public final int kind;

    public final Object target;

    public LazyValueSupplier2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                Modifier.Node contextMenuNode = (ContextMenuNode) obj;
                // A detached node yields TextContextMenuData.EMPTY instead of having data
                // collected from it.
                return contextMenuNode.attached ? ContextMenuDataCollector.collect(contextMenuNode) : TextContextMenuData.EMPTY;
            default:
                return TnkOffRepository.a((TnkOffRepository) obj);
        }
    }
}
