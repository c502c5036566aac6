package unnamed;

/** Appends, in this order: prefix, the colour as #RRGGBB, middle, then text. */
public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    public static void appendAll(int color, String text, String prefix, String middle, StringBuilder builder) {
        builder.append(prefix).append(String.format("#%06X", color & 0xFFFFFF)).append(middle).append(text);
    }
}
