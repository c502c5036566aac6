/*
 * Runs one of two behaviors, with kind fixed by the constructor used. The response-and-state
 * constructor sets kind 0, which renders the third-party ad content with the composer passed in.
 * The measure-block-and-composable constructor sets kind 1, which runs a subcompose-then-measure
 * step with the incoming scope and constraints.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.ad.ThirdPartyAdResponse;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ThirdPartyAdLambda implements Function2 {
    public final int kind;
    public final Object ad;
    public final Object target;

    public ThirdPartyAdLambda(MeasureBlock ad, ComposableBlock target) {
        kind = 1;
        this.ad = ad;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int kind = this.kind;
        Object target = this.target;
        Object ad = this.ad;
        switch (kind) {
            case 0:
                {
                    ThirdPartyAdResponse response = (ThirdPartyAdResponse) ad;
                    AdContentState state = (AdContentState) target;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
                    // ChangedFlags.update(1) computes the changed flags handed to the ad
                    // composable.
                    ThirdPartyAdContent.ThirdPartyAdContent(response, state, composer, ChangedFlags.update(1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    MeasureBlock measureBlock = (MeasureBlock) ad;
                    ComposableBlock composableLambdaImpl = (ComposableBlock) target;
                    SlotMeasureScope scope = (SlotMeasureScope) p0;
                    ConstraintsBox constraints = (ConstraintsBox) p1;
                    // The content will see the incoming constraint value through this scope, which
                    // wraps the measure scope.
                    ConstrainedScope constrainedScope = new ConstrainedScope(scope, constraints.value);
                    Unit unit = Unit.INSTANCE;
                    ScopedContent scopedContent = new ScopedContent(composableLambdaImpl, constrainedScope);
                    // Unit is the slot key, so each measure pass reuses the same
                    // subcomposition. The measure block gets both the composed content and the
                    // same constraints.
                    return measureBlock.measure(scope, scope.subcompose(unit, new ComposableBlock(-431986394, scopedContent, true)), constraints.value);
                }
        }
    }

    /**
     * This constructor selects the ad-rendering path by setting kind 0.
     */
    public ThirdPartyAdLambda(ThirdPartyAdResponse ad, AdContentState target, int flags) {
        kind = 0;
        this.ad = ad;
        this.target = target;
    }
}
