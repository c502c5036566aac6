package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Converts any object into a protobuf GeneratedMessageLite message.
 */
public interface MessageConverter {
    GeneratedMessageLite toMessage(Object obj);
}
