/*
 * RxJava Consumer that passes each emitted item unchanged to a MainTabCallback; any exception from
 * the callback propagates into the Rx pipeline.
 */
package unnamed;

import com.norlanor.presenter.main.MainActivity;

import io.reactivex.functions.Consumer;

public final class MainTabObserver implements Consumer {
    public final MainTabCallback callback;

    public MainTabObserver(MainTabCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        int i = MainActivity.UNSET_INDEX;
        this.callback.invoke(obj);
    }
}
