package unnamed;

import com.google.protobuf.q;

/**
 * Converts any object into a protobuf q message.
 */
public interface MessageConverter {
    q toMessage(Object obj);
}
