/*
 * Appends both sides to the given builder, which is changed in place, then always throws
 * IllegalArgumentException with the builder's full text.
 */
package unnamed;

public final class ErrorThrower implements ValueChecks.Check {
    public static void failWith(StringBuilder builder, Object leftSide, Object rightSide) {
        builder.append(leftSide);
        builder.append(rightSide);
        String message = builder.toString();
        throw new IllegalArgumentException(message.toString());
    }
}
