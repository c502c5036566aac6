/*
 * Rx consumer that forwards each received value to a stored callback, with caseIndex choosing
 * which callback type the stored function is cast to.
 */
package unnamed;

import com.norlanor.presenter.profile.views.VoiceVisualizer;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class CallbackForwardingConsumer implements Consumer {

    public final int caseIndex;
    public final Function1 function;

    public CallbackForwardingConsumer(int caseIndex, Function1 function) {
        this.caseIndex = caseIndex;
        this.function = function;
    }

    @Override
    public final void accept(Object o) {

        // Cases 0 and 1 both expect a PresenterCallback and any other index expects a
        // VoiceVisualizerCallback; a function of the other type makes the cast throw
        // ClassCastException.
        switch (caseIndex) {
            case 0:
                ((PresenterCallback) function).invoke(o);
                break;

            case 1:
                ((PresenterCallback) function).invoke(o);
                break;

            default:
                VoiceVisualizerCallback callback = (VoiceVisualizerCallback) function;
                int defaultIndex = VoiceVisualizer.DEFAULT_INDEX;
                callback.invoke(o);
        }
    }
}
