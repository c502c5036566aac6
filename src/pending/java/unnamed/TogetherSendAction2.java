package unnamed;

import com.norlanor.dorvalia.data.entity.together.TogetherSend;

public final class TogetherSendAction2 implements uz4 {
    public final wz4 action;
    public final TogetherSend send;

    //ctor
    public TogetherSendAction2(wz4 _action, TogetherSend _send) {
        super();
        this.action = _action;
        this.send = _send;
    }

    @Override
    public final Object invoke() {
        // Forwards the captured send to the action. The result is always zme.a, not whatever the
        // action returns.
        this.action.invoke(this.send);
        return zme.a;
    }
}
