/*
 * Composable lambda with two behaviours, chosen by kind, which the constructor sets. Kind 0 asks a
 * FlowMeasureLazyPolicy to compose the entry for key with a PositionHolder. Kind 1 calls
 * ChoiceScreenContent with a modifier and a content lambda. state and content hold different types
 * in each kind and are cast back in invoke.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda4 implements Function2 {
    public final int kind;
    public final Object state;
    /**
     * In kind 0 this value goes to the policy's composable as is. In kind 1 it is ORed with 1
     * before the changed flags are built.
     */
    public final int key;
    public final Object content;

    public ComposeLambda4(FlowMeasureLazyPolicy viewModel, int key, PositionHolder content) {
        this.kind = 0;
        this.state = viewModel;
        this.key = key;
        this.content = content;
    }

    public ComposeLambda4(Modifier modifier, ComposableLambdaImpl content, int key) {
        this.kind = 1;
        this.state = modifier;
        this.content = content;
        this.key = key;
    }

    public final Object invoke(Object p1, Object p2) {
        return invoke((Composer) p1, ((Number) p2).intValue());
    }

    public final Unit invoke(Composer composer, int i) {
        switch (this.kind) {
            case 0:
            {
                // Only kind 0 consults the composer's skip check; kind 1 always calls through.
                if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                    FlowMeasureLazyPolicy flowMeasureLazyPolicy = (FlowMeasureLazyPolicy) state;
                    flowMeasureLazyPolicy.getComposable.b(this.key, (PositionHolder) this.content, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default:
            {
                // Bit 0 is set before Compose.changedFlags is applied, so a key of 4 becomes 5.
                int changedFlags = Compose.changedFlags(key | 1);
                ChoiceScreenKt.ChoiceScreenContent((Modifier) state, (ComposableLambdaImpl) content, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
