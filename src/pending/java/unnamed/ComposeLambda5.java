/*
 * Two Compose lambdas selected by kind. Kind 0 measures its child with constraints offset by twice
 * the padding, then lays out at the child's width minus that amount. The default kind is
 * composable content that renders DayChipContent for the given item and uses the changed-bits
 * protocol to skip rendering.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ComposeLambda5 implements Function3 {
    public final int kind;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) { switch(this.kind){case 0:
                MeasureContext measureContext = (MeasureContext) obj;
                FrameTicker frameTicker = (FrameTicker) obj2;
                Constraints constraints = (Constraints) obj3;
                int padding = measureContext.roundToPx(10.0f);
                long j = constraints.value;
                int i = padding * 2;
                // Example: if roundToPx gives 20, the offset is 40, and a child measured 240 wide
                // yields a layout 200 wide.
                PlaceableResult placeableResult = frameTicker.nextFrame(ConstraintsFactory.offset(i, 0, j));
                return measureContext.layout(placeableResult.width - i, placeableResult.height, OffsetProviderForBox.EMPTY, new OffsetApplier(placeableResult, padding));
            default:
                Dismissible2 dismissible2 = (Dismissible2) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                // If the caller gave no change bits for the first argument (bits 2 and 4 both
                // clear), they are computed here: 4 means changed, 2 means unchanged.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(dismissible2) ? 4 : 2;
                }
                // Example: flags 18 give (18 & 19) == 18 and ask to skip, while flags 20 give 16
                // and ask to run. Only "unchanged" plus bit 16 with bit 1 clear reads as
                // skippable.
                if (composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
                    // intValue & 14 passes only the first argument's change bits on to render.
                    DayChipContent.render(dismissible2, null, composer, intValue & 14);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    public ComposeLambda5(int i) {
        this.kind = i;
    }
}
