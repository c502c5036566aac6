/*
 * MessageConverter that casts its input to a protobuf lite message and returns a new mutable
 * instance of that message's type.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class MutableInstanceFactory implements MessageConverter {

    @Override
    public final GeneratedMessageLite toMessage(final Object o) {
        return ((GeneratedMessageLite) o).newMutableInstance();
    }
}
