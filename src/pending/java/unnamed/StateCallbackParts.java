package unnamed;

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/**
 * StateCallback's types 0 and 1: library lambdas (Compose placement at the origin, the lazy layout's semantic
 * scroll to an index) merged into the app's callback; nothing in the app creates them, so they stay out of the
 * build.
 */
final class StateCallbackParts {
    static Object invoke(int type, Object target, Object p0) {
        Object dispatch;
        switch (type) {
            case 0:
                Placeable placeable = (Placeable) target;
                dispatch = p0;
                // p0 must be the PlacementScope; the offset is always 0, 0.
                Placeable.PlacementScope.w((Placeable.PlacementScope) dispatch, placeable, 0, 0);
                return Unit.INSTANCE;
            default:
                ScrollSemanticsNode node = (ScrollSemanticsNode) target;
                dispatch = p0;
                int index = ((Number) dispatch).intValue();
                LazyLayoutItemProvider itemProvider = (LazyLayoutItemProvider) node.itemProvider.invoke();
                // The valid range is [0, itemCount). With 5 items, index 5 fails with "Can't
                // scroll to index 5, it is out of bounds [0, 5)".
                if (index < 0 || index >= itemProvider.getItemCount()) {
                    IllegalArgument.fail(StringConcat.withInt(index, "Can't scroll to index ", ", it is out of bounds [0, ")
                            .append(itemProvider.getItemCount()).append(')').toString());
                }
                // The scroll runs later in the node's coroutine scope. The true below means the
                // scroll was launched, not that it finished.
                BuildersKt.launch(node.getCoroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScrollToIndexJob(node, index, null));

                // This branch returns a Boolean; every other branch returns Unit.
                return true;
        }
    }
}
