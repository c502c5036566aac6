package unnamed;

import io.reactivex.functions.Consumer;

/** A reaction the server took: nothing more to do on screen. */
public final class ReactionSuccessConsumer implements Consumer<Object> {
    @Override
    public final void accept(Object result) {
    }
}
