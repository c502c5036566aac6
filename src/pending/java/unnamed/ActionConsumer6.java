/*
 * RxJava consumer that passes each received item, unchanged, to the wrapped VoiceChatCallback.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public final class ActionConsumer6 implements Consumer {
    public ActionConsumer6(VoiceChatCallback handler) {
        this.handler = handler;
    }

    @Override
    public final void accept(Object object) {
        int flag = ProfileViewModel.STABILITY_FLAG;
        this.handler.invoke(object);
    }

    public final VoiceChatCallback handler;
}
