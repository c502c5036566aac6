/*
 * RxJava Consumer adapter: each value emitted to accept is passed unchanged to the wrapped
 * MultiActionHandler2's invoke, so the subscription drives that handler directly.
 */
package unnamed;

import com.norlanor.presenter.choice.view.waiting.ChoiceWaitingRemainTimeView;

import io.reactivex.functions.Consumer;

public final class RemainTimeConsumer implements Consumer {

    public final MultiActionHandler2 callback;

    public RemainTimeConsumer(final MultiActionHandler2 callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(final Object o) {
        int action = ChoiceWaitingRemainTimeView.DEFAULT_INDEX;
        this.callback.invoke(o);
    }
}
