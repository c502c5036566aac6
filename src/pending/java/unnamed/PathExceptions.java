/*
 * Appends " at path " and the path to the given message, then always throws a PathException with
 * that text.
 */
package unnamed;

public final class PathExceptions {
    public static void throwAtPath(StringBuilder sb, Object path) {
        sb.append(" at path ");
        sb.append(path);
        throw new PathException(sb.toString());
    }
}
