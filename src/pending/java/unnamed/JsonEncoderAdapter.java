/*
 * Adapts Firebase's ObjectEncoder by passing each object, with its context cast to
 * ObjectEncoderContext, to JsonDataEncoderBuilder.b.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

public final class JsonEncoderAdapter implements ObjectEncoder {
	@Override
	public final void encode(Object object, Object context) {
        JsonDataEncoderBuilder.b(object, (ObjectEncoderContext) context);
	}
}
