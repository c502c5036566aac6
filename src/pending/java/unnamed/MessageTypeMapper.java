/*
 * Two mapping lambdas chosen by kind. Kind 0 turns a chat message into a type label string; any
 * other value turns an error into a failed Single.
 */
package unnamed;

import io.reactivex.Single;
import kotlin.jvm.functions.Function1;

public final class MessageTypeMapper implements Function1 {

    public final int kind;

    public MessageTypeMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object object) {
        switch(this.kind) {
            case 0:
                Message2 message = (Message2) object;
                message.getClass();
                String type;
                // The instanceof checks decide the label. A message matching none of the three
                // subclasses reaches Assertions.unreachable().
                if (message instanceof Message2.UserMessage) {
                    type = "user_message";
                } else if (message instanceof Message2.OperatorMessage) {
                    type = "operator_message";
                } else if (message instanceof Message2.TextMessage) {
                    type = "date_divider";
                } else {
                    Assertions.unreachable();
                    type = null;
                }
                return type;

            default:
                Throwable it = (Throwable) object;
                it.getClass();
                // The error passes through ResultUtils.mapError before it is wrapped.
                return Single.error(ResultUtils.mapError(it));
        }
    }
}
