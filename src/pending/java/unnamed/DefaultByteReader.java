/*
 * Concrete ByteReader subclass that adds no members and inherits everything unchanged.
 */
package unnamed;

public final class DefaultByteReader extends ByteReader {
}
