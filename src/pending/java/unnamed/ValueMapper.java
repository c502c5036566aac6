/*
 * A one-argument mapper whose conversion is chosen by selector: 0 wraps a Float in an
 * AnimatedFloatState, 1 applies a crop and then a corner transform to a FlowBuilder, and any other
 * value packs a Dimensions' width and height into one long inside a PackedSize. The input must
 * match the chosen branch's type, or the cast throws ClassCastException.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public final class ValueMapper implements Function1 {
    public final int selector;

    public ValueMapper(int selection) {
        this.selector = selection;
    }

    @Override
    public final Object invoke(Object n1) {
        Object result;

        switch (this.selector) {
            case 0: {
                result = (Float) n1;
                ((Float) result).floatValue();

                AnimationUtil animInfo = new AnimationUtil(result, FloatConverters.DEFAULT, null, 12);
                result = new AnimatedFloatState(animInfo);
                break;
            }
            case 1: {
                FlowBuilder builder = (FlowBuilder) n1;
                builder.getClass();

                // The crop is applied before the rounded corners, each in its own ImageOptions2.
                FlowBuilder applied = builder
                        .apply(new ImageOptions2().transform(new CropTransform(1), true))
                        .apply(new ImageOptions2().transform(new CornerTransform(TypeSafetyChecks.scale(12)), true));
                applied.getClass();
                result = applied;
                break;
            }
            default: {
                Dimensions size = (Dimensions) n1;
                float width = size.width, height = size.height;
                // The width's raw float bits fill the upper 32 bits and the height's the lower 32,
                // so width 1.0f and height 2.0f pack to 0x3F80000040000000.
                long lvalue = Float.floatToRawIntBits(width);
                lvalue <<= 32;
                // The mask stops a negative int from floatToRawIntBits from sign-extending over
                // the width bits.
                long rvalue = 0xffffffffL & Float.floatToRawIntBits(height);
                PackedSize chain = new PackedSize(lvalue | rvalue);
                result = chain;
            }
        }
        return result;
    }
}
