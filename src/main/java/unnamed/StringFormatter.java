package unnamed;

/** String building for the exceptions' toString. */
public final class StringFormatter {
    /** Appends value, then end, to builder and returns the whole text. */
    public static String appendAndBuild(StringBuilder builder, String value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
