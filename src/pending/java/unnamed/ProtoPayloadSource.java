/*
 * Exposes a protobuf message, a validity flag and its PayloadSyntax metadata.
 */
package unnamed;

public interface ProtoPayloadSource {

    com.google.protobuf.MessageLite getMessage();
    
    boolean isValid();

    PayloadSyntax getMetadata();
}
