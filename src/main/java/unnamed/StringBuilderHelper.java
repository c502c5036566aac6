/*
 * Appends hasAuthority as the text true or false, then payload, query and payloadOnly in that
 * order, onto the caller's builder.
 */
package unnamed;

public final class StringBuilderHelper {
    public static void appendParts(String payload, String query, String payloadOnly, StringBuilder uriBuilder, boolean hasAuthority) {
        uriBuilder.append(hasAuthority);
        uriBuilder.append(payload);
        uriBuilder.append(query);
        uriBuilder.append(payloadOnly);
    }

}
