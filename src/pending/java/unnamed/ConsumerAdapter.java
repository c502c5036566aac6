package unnamed;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

/**
 * kind 0 routes values to the photo story callback, any other kind to the video frame callback. A
 * handler of another type fails the cast.
 */
public final class ConsumerAdapter implements Consumer {
    public final int kind;
    public final Function1 handler;

    public ConsumerAdapter(int i, Function1 function1) {
        this.kind = i;
        this.handler = function1;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        Function1 function1 = this.handler;
        switch (i) {
            case 0:
                ((FeedPhotoStoryCallback) function1).invoke(obj);
                break;
            default:
                ((VideoFrameCallback) function1).invoke(obj);
                break;
        }
    }
}
