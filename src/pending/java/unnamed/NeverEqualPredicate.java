package unnamed;

/**
 * Always answers false. Both arguments must be ItemKey, or the casts throw.
 */
public final class NeverEqualPredicate implements TwoArgFunction {
    public static final NeverEqualPredicate INSTANCE = new NeverEqualPredicate();

    public NeverEqualPredicate() {
    }

    @Override // unnamed.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        ItemKey first = (ItemKey) obj;
        ItemKey second = (ItemKey) obj2;
        return Boolean.FALSE;
    }
}
