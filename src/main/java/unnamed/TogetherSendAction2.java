package unnamed;

import com.norlanor.dorvalia.data.entity.together.TogetherSend;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TogetherSendAction2 implements Function0 {
    public final Function1 action;
    public final TogetherSend send;

    //ctor
    public TogetherSendAction2(Function1 _action, TogetherSend _send) {
        super();
        this.action = _action;
        this.send = _send;
    }

    @Override
    public final Object invoke() {
        // Forwards the captured send to the action. The result is always Unit.INSTANCE, not whatever the
        // action returns.
        this.action.invoke(this.send);
        return Unit.INSTANCE;
    }
}
