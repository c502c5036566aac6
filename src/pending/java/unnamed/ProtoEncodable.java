/*
 * Base for values encoded to protobuf: one shared encoder, built once when the class loads, serves
 * every subclass's getProto message.
 */
package unnamed;

import com.google.firebase.encoders.annotations.Encodable;
import com.google.firebase.encoders.proto.ProtobufEncoder;

@Encodable
public abstract class ProtoEncodable {

    public static final ProtobufEncoder encoder = ProtobufEncoder.builder().configureWith(ProtoEncoderConfig.INSTANCE).build();

    public abstract ProtoMessage getProto();
}
