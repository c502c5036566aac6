/*
 * A predicate over MessageItem, shared through INSTANCE, that answers true or false from the
 * item's type field alone.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MessageTypeFilter extends Lambda implements Function1 {
    public static final MessageTypeFilter INSTANCE = new MessageTypeFilter(1);

    @Override
    public final Object invoke(Object obj) {
        MessageItem messageItem = (MessageItem) obj;
        // getClass() throws on a null item before its type is read.
        messageItem.getClass();
        int i = messageItem.type;
        // Only types 2 and 3 pass; every other type is filtered out.
        return i == 3 || i == 2;
    }

    public MessageTypeFilter(int i) {
        super(i);
    }
}
