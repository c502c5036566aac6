package unnamed;

public final class StringIgnoringAction implements SingleArgFunction {
    /**
     * Casts the argument to String, failing on null or another type.
     */
    @Override
    public final Object invoke(Object obj) {
        ((String)obj).getClass();
        return UnitResult.INSTANCE;
    }
}
