package unnamed;

public final class ValueExtractor3 implements TwoArgFunction {
    /**
     * Returns the boxed value and ignores the scope argument.
     */
    @Override
    public final Object invoke(Object p0, Object p1) {
        ReceiverScope scope = (ReceiverScope) p0;
        return ((ValueBox) p1).value;
    }
}
