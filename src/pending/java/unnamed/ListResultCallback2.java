/*
 * Maps a received list into a payload, forwards it to an optional upload observer and then to the
 * callback.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class ListResultCallback2 implements Function1 {
    public final ListMapper mapper;
    public final Function1 callback;
    public final Ref.ObjectRef sink;

    public ListResultCallback2(ListMapper listMapper, UploadCallback uploadCallback, Ref.ObjectRef valueHolder4) {
        this.mapper = listMapper;
        this.callback = uploadCallback;
        this.sink = valueHolder4;
    }

    @Override
    public final Object invoke(Object obj) {
        List it = (List) obj;
        // The observer is read from the shared reference at call time, so one set after
        // construction is still seen.
        UploadObserver observer = (UploadObserver) this.sink.element;
        Payload attachment = this.mapper.map(it);
        // The observer is notified only when present, and always before the callback; the callback
        // is invoked in every case.
        if (observer != null) {
            observer.forward(null, attachment);
        }
        this.callback.invoke(attachment);
        return Unit.INSTANCE;
    }
}
