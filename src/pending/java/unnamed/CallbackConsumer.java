package unnamed;

import com.norlanor.presenter.sologram.upload.SologramUploadActivity;

import io.reactivex.functions.Consumer;

import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.functions.Function1;

/**
 * Rx consumer that passes each item to the handler. Every kind calls it the same way, and the
 * handler must be a CallbackFunction.
 */
public final class CallbackConsumer implements Consumer {
    public final int kind;
    public final Function1 handler;

    public CallbackConsumer(int i, Function1 function1) {
        this.kind = i;
        this.handler = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                CallbackFunction function1 = (CallbackFunction) this.handler;
                function1.invoke(obj);
                return;
            case 1:
                CallbackFunction function12 = (CallbackFunction) this.handler;
                function12.invoke(obj);
                return;
            default:
                CallbackFunction function13 = (CallbackFunction) this.handler;
                // Reading this static field makes sure SologramUploadActivity is initialised
                // before the handler runs.
                AtomicBoolean atomicBoolean = SologramUploadActivity.uploadFlag;
                function13.invoke(obj);
                return;
        }
    }
}
