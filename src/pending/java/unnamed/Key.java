package unnamed;

public final class Key {

    public static final String ZERO;
    public final String value;

    static {
        // Reading the field makes sure StaticStrings is initialized first.
        String value = StaticStrings.DEFAULT;
        // Base-36 rendering of zero is the single character "0".
        ZERO = Integer.toString(0, 36);
    }

    public Key(String value) {
        this.value = value;
    }
}
