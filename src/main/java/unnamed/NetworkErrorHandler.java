/*
 * Reacts to a failed network call for voice listening: it sets the view model's listen event to
 * NETWORK_ERROR and moves the view model's page back.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.MutableLiveData;

public final class NetworkErrorHandler implements Function1 {
    public final int offset;
    public final VoiceListenViewModel viewModel;

    public NetworkErrorHandler(VoiceListenViewModel viewModel, int offset) {
        this.viewModel = viewModel;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable throwable = (Throwable) obj;
        VoiceListenViewModel model = this.viewModel;
        model.listenEvents.setValue(VoiceListenFragment.ListenEvent.NETWORK_ERROR);
        MutableLiveData<Integer> page = model.page;
        Integer current = page.getValue();
        // The page is rolled back by offset - 1, so page 5 with offset 3 becomes 3 and offset 1
        // leaves it unchanged; a page with no value is set to 0.
        page.setValue(current != null ? current.intValue() - (this.offset - 1) : 0);
        return Unit.INSTANCE;
    }
}
