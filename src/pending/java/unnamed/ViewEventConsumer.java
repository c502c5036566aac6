/*
 * Works as an Rx consumer that passes each item to its handler. The handler is cast according to
 * kind: MoreButtonUpdater for 0, and ResultHandler for any other kind.
 */
package unnamed;

import com.norlanor.presenter.live.view.MoreButton;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class ViewEventConsumer implements Consumer {
    public final Function1 handler;

    public final int kind;

    public ViewEventConsumer(int kind, Function1 handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void accept(Object object) {
        int kind = this.kind;
        Function1 handler = this.handler;
        // The handler must be of the class that matches the kind, or accept throws
        // ClassCastException.
        switch (kind) {
            case 0:
                MoreButtonUpdater updater = (MoreButtonUpdater) handler;
                int i = MoreButton.STABILITY;
                updater.invoke(object);
                break;
            default:
                ((ResultHandler) handler).invoke(object);
                break;
        }

    }
}
