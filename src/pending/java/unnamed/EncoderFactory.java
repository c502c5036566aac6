package unnamed;

import java.util.Set;

/**
 * Creates tasks only for encodings in the set given at construction.
 */
public final class EncoderFactory implements TaskFactory {
    public final Set<yz3> encodings;
    public final TransportContextBuilder encoder;
    public final efe options;

    public EncoderFactory(Set set, TransportContextBuilder transportContextBuilder, efe options) {
        this.encodings = set;
        this.encoder = transportContextBuilder;
        this.options = options;
    }

    @Override
    public final EncodingTask createTask(String str, yz3 encoding, wce transformer) {
        Set<yz3> encodings = this.encodings;
        // Unsupported encodings are logged and yield null, so callers must handle a null task.
        if (encodings.contains(encoding)) {
            return new EncodingTask<>(this.encoder, str, encoding, transformer, this.options);
        }
        Logger.warn("%s is not supported byt this factory. Supported encodings are: %s.", new Object[]{encoding, encodings});
        return null;
    }
}
