package unnamed;

/**
 * Returns "" for any argument, including null.
 */
public final class EmptyStringProvider implements OneArgFunction {
    public static final EmptyStringProvider INSTANCE = new EmptyStringProvider();

    @Override
    public final Object invoke(Object value) {
        return "";
    }
}
