package unnamed;

/**
 * Always returns the unit value. The argument is only unboxed, so null throws.
 */
public final class LongToUnitFunction implements wz4 {
    @Override
    public final Object invoke(Object obj) {
        ((Long) obj).longValue();
        return zme.a;
    }
}
