/*
 * Adds a bottom sheet's accessibility actions when the semantics builder is passed to invoke. When
 * enabled, an expand action is always added, and the sheet's current anchor value then chooses
 * between a partial-expand action and an expanded action. The sheet state and the coroutine scope
 * go into the behaviour objects that carry out those actions.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SheetStateListener implements Function1 {
    public final boolean enabled;
    public final SheetState sheetState;
    public final String expandLabel;
    public final String partialExpandLabel;
    public final String expandedLabel;
    public final Function0 onExpand;
    public final CoroutineScope2 scope;

    /**
     * The three strings are stored in order as the labels for the expand, partial-expand and
     * expanded actions, so swapping arguments swaps the spoken labels.
     */
    public SheetStateListener(boolean z, SheetState sheetState, String str, String str2, String str3, Function0 function0, CoroutineScope2 coroutineScope2) {
        this.enabled = z;
        this.sheetState = sheetState;
        this.expandLabel = str;
        this.partialExpandLabel = str2;
        this.expandedLabel = str3;
        this.onExpand = function0;
        this.scope = coroutineScope2;
    }

    /**
     * Sets accessibility actions on the semantics builder. When enabled is false, it adds none.
     */
    @Override
    public final Object invoke(Object obj) {
        SheetState sheetState = this.sheetState;
        // The animator state is read once and used both for the current value and for the anchors
        // check below.
        ValueAnimatorState valueAnimatorState = sheetState.animatorState;
        SemanticsBuilder semantics = (SemanticsBuilder) obj;
        if (this.enabled) {
            ActionAdapter expandAction = new ActionAdapter(this.onExpand, 2);
            PropertyRef<Object>[] properties = SemanticsDelegates.properties;
            PropertyKey propertyKey = PropertyKey.ACTION_EXPAND;
            // ACTION_EXPAND is always set when enabled and runs onExpand.
            semantics.set(propertyKey, new LabeledAction<>(this.expandLabel, expandAction));
            // Reads the sheet's current anchor value from snapshot state.
            ProductKey productKey = (ProductKey) ((SnapshotMutableState) valueAnimatorState.currentValueState).getValue();
            ProductKey productKey2 = ProductKey.PartiallyExpanded;
            CoroutineScope2 coroutineScope2 = this.scope;
            // While the sheet is PartiallyExpanded, only ACTION_PARTIAL_EXPAND is added, labelled
            // partialExpandLabel.
            if (productKey == productKey2) {
                // The sheet state is passed twice, once in each of two constructor positions,
                // together with the scope that the behaviour runs in.
                ExpandBehavior expandBehavior = new ExpandBehavior(sheetState, coroutineScope2, sheetState);
                PropertyKey propertyKey2 = PropertyKey.ACTION_PARTIAL_EXPAND;
                semantics.set(propertyKey2, new LabeledAction<>(this.partialExpandLabel, expandBehavior));
            } else if (valueAnimatorState.anchors().hasAnchorFor(productKey2)) {
                // Reached only when the sheet is not PartiallyExpanded but has a PartiallyExpanded
                // anchor. With no such anchor, only the expand action is set.
                CollapseBehavior collapseBehavior = new CollapseBehavior(sheetState, coroutineScope2);
                semantics.set(PropertyKey.ACTION_EXPANDED, new LabeledAction<>(this.expandedLabel, collapseBehavior));
            }
        }
        return Unit.INSTANCE;
    }
}
