/*
 * Two small static helpers: one appends a long and then a char to a builder and returns the
 * builder's whole text, the other flushes a draw context's target before seeking it.
 */
package unnamed;

public final class BuilderUtils {
    public static String appendLongAndChar(StringBuilder builder, long j, char c) {
        builder.append(j);
        builder.append(c);
        return builder.toString();
    }

    public static void flushAndSeek(DrawContext drawContext, long position) {
        drawContext.target().flush();
        drawContext.seek(position);
    }
}
