/*
 * Map from content type to BodyWriter, filled once in the constructor; if two writers share a
 * content type, the last one passed is kept.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class DecoderRegistry {
    public static final DecoderRegistry DEFAULT_REGISTRY = new DecoderRegistry(new BodyWriters.DefaultWriter(), BodyWriters.IdentityWriter.INSTANCE);

    public final ConcurrentHashMap decodersByName = new ConcurrentHashMap<>();

    public DecoderRegistry(BodyWriter... decoders) {
        for (BodyWriter decoder : decoders) {
            decodersByName.put(decoder.getContentType(), decoder);
        }
    }
}
