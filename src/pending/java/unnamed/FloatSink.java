/*
 * Accepts float arrays keyed by a long value, plus a flush call.
 */
package unnamed;

public interface FloatSink {
    void putFloats(long nameUffset, float[] values);

    void flush();
}
