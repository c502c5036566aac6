/*
 * Firebase value encoder for String values, which passes the string and the encoder context to
 * JsonDataEncoderBuilder.c.
 */
package unnamed;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

public final class StringValueEncoder implements ValueEncoder {
    @Override
    public final void encode(Object obj, Object obj2) {
        String str = (String) obj;
        JsonDataEncoderBuilder.c(str, (ValueEncoderContext) obj2);
    }
}
