package unnamed;

/**
 * Returns the animated state's current Float. The scope argument is not read.
 */
public final class FloatExtractor implements TwoArgFunction {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        StateSaveScope scope = (StateSaveScope) obj;
        return (Float) ((AnimatedFloatState) obj2).animatable.currentValue();
    }
}
