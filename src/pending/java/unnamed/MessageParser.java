/*
 * Parser contract that reads one message from a CodedInputStream with a HandlerRegistry and may
 * throw InvalidProtocolBufferException.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;

public interface MessageParser<MessageType> {
    MessageType parseFrom(CodedInputStream input, HandlerRegistry registry) throws InvalidProtocolBufferException;
}
