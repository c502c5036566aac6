/*
 * Acts as a three-argument composable lambda whose branch value picks which of two contents is
 * emitted; first and second carry that branch's data and are cast only inside it. Branch 0 opens a
 * layout node by hand: it gathers the measure policy, composition locals, key hash and
 * materialized modifier, creates or reuses the node, applies those values, emits the o11.c call as
 * its content, and closes the node. The other branch first folds the scope's change state into the
 * changed flags, then either emits the indicator or skips the group.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Branch 0 lays out an 80 by 45 box around an o11.c call. Any other branch draws the PullToRefreshDefaults indicator
 * from the TogetherState refresh flag.
 */
public final class ComposeSwitchLambda implements Function3 {

    public final Object first;
    public final Object second;
    /**
     * Value 0 expects first to be an n7b and second a Function0. Any other value expects a
     * TogetherState and a PullToRefreshState, or the casts throw.
     */
    public final int branch;

    //ctor
    public ComposeSwitchLambda(int _branch, Object _first, Object _second) {
        super();
        this.first = _first;
        this.second = _second;
        this.branch = _branch;
    }

    @Override
    public final Object invoke(Object scope, Object p2, Object changed) {
        switch (branch) {
            case 0: {
                n7b state = (n7b) first;
                Function0 action = (Function0) second;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
                androidx.compose.ui.Modifier sizeModifier = wfc.l(androidx.compose.ui.Modifier.Companion, 80.0F, 45.0F);
                // The box policy centers its child and does not pass minimum constraints on to it.
                androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getCenter(), false);
                // Long.hashCode folds the 64-bit key hash into an int by XORing its two halves.
                int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, sizeModifier);
                kotlin.jvm.functions.Function0 factory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                // A null composer.getApplier() leads to invalidApplier() and then throw null, so this path always
                // ends in an exception.
                if (composer.getApplier() == null) {
                    androidx.compose.runtime.ComposablesKt.invalidApplier();
                    throw null;
                }
                // This startReusableNode pairs with the endNode at the end of the branch, and
                // every step between them belongs to this node.
                composer.startReusableNode();
                // When composer.getInserting() is true the node is created through factory; otherwise
                // composer.useNode() runs.
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                // These setters must run after the node is created or reused and before
                // composer.endNode().
                i39.e(androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
                i39.e(androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
                // Boxed because the setter takes an object value.
                Integer keyHash = compositeKeyHash;
                i39.e(androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyHash);
                i39.d(composer, androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                i39.e(androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier(), composer, materialized);
                o11.c(action, androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F), false, false, false, null, null, null, null, null, null, null, "", 0.0F,
                        true, null, state.c, 16.0F, composer, 24624, 806882304, 188396);
                composer.endNode();
                return Unit.INSTANCE;
            }
            default: {
                TogetherState state = (TogetherState) first;
                androidx.compose.material3.pulltorefresh.PullToRefreshState refreshState = (androidx.compose.material3.pulltorefresh.PullToRefreshState) second;
                androidx.compose.foundation.layout.BoxScope boxScope = (androidx.compose.foundation.layout.BoxScope) scope;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
                int changedFlags = (Integer) changed;
                // When neither bit of mask 6 is set, composer.changed(boxScope) decides whether 4 or 2
                // is ORed into changedFlags.
                if ((changedFlags & 6) == 0) {
                    // For example, flags of 0 become 4 when the scope changed and 2 when it did
                    // not.
                    changedFlags |= composer.changed(boxScope) ? 4 : 2;
                }
                // Mask 0x13 keeps bits 0, 1 and 4. The first argument is false only when bits 1
                // and 4 are set and bit 0 is clear, as for 18 or 22. It is true for the 2 or 4
                // reached from zero flags.
                if (composer.shouldExecute((changedFlags & 0x13) != 18, changedFlags & 1)) {
                    androidx.compose.material3.pulltorefresh.PullToRefreshDefaults indicator = androidx.compose.material3.pulltorefresh.PullToRefreshDefaults.INSTANCE;
                    // The indicator is aligned to the top center of the enclosing box.
                    androidx.compose.ui.Modifier modifier = boxScope.align(androidx.compose.ui.Modifier.Companion, androidx.compose.ui.Alignment.Companion.getTopCenter());
                    long containerColor = cd2.a(composer).n;
                    long color = cd2.a(composer).t;
                    indicator.a(refreshState, state.isRefreshing, modifier, containerColor, color, 0.0F, composer, 0, 32);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
