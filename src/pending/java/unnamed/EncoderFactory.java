/*
 * Creates an EncodingTask only for encodings in its supported set, built from the stored builder,
 * the name, encoding, transformer and TransportInternal. An unsupported encoding logs a warning
 * listing the supported set and returns null, so callers must handle null.
 */
package unnamed;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.runtime.TransportInternal;

import java.util.Set;

public final class EncoderFactory implements TaskFactory {
    public final Set<Encoding> encodings;
    public final TransportContextBuilder encoder;
    public final TransportInternal options;

    public EncoderFactory(Set set, TransportContextBuilder transportContextBuilder, TransportInternal options) {
        this.encodings = set;
        this.encoder = transportContextBuilder;
        this.options = options;
    }

    @Override
    public final EncodingTask createTask(String str, Encoding encoding, Transformer transformer) {
        Set<Encoding> encodings = this.encodings;
        // Membership uses the set's equality, so any equal Encoding counts as supported.
        if (encodings.contains(encoding)) {
            return new EncodingTask<>(this.encoder, str, encoding, transformer, this.options);
        }
        Logger.warn("%s is not supported byt this factory. Supported encodings are: %s.", new Object[]{encoding, encodings});
        return null;
    }
}
