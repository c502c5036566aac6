/*
 * Firebase ObjectEncoder that passes each object and its context to the protobuf encoder builder's
 * static a method; a context of any other type throws ClassCastException.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.ProtobufEncoder;

public final class ObjectEncoderImpl implements ObjectEncoder {

  @Override
  public final void encode(Object object, Object objectEncoderContext) {
    ProtobufEncoder.Builder.a(object, (ObjectEncoderContext) objectEncoderContext);
  }
}
