/*
 * Returns the current value held by the animated float state's animatable, as a Float.
 */
package unnamed;
import kotlin.jvm.functions.Function2;

public final class FloatExtractor implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        StateSaveScope scope = (StateSaveScope) obj;
        return (Float) ((AnimatedFloatState) obj2).animatable.currentValue();
    }
}
