/*
 * Keeps the latest LoadState in LiveData and also sends each Success, or each Failure's error,
 * into an EventChannel. It starts in IN_PROGRESS.
 */
package unnamed;
import androidx.lifecycle.MutableLiveData;

public final class ViewModelEvents implements LoadStateStore {
    public final EventChannel<LoadState.Success> channelEvents;
    public final MutableLiveData<LoadState> eventFlow = new MutableLiveData<>();

    public ViewModelEvents() {
        EventChannel<LoadState.Success> eventChannel = new EventChannel<>();
        this.channelEvents = eventChannel;
        emit(IN_PROGRESS);
    }

    public final void emit(LoadState loadState) {
        // LiveData.setValue must run on the main thread, including the first call from the
        // constructor.
        this.eventFlow.setValue(loadState);
        if (loadState instanceof LoadState.Success) {
            this.channelEvents.offer((LoadState.Success) loadState);
        } else if (loadState instanceof LoadState.Failure) {
            this.channelEvents.offerError(((LoadState.Failure) loadState).error);
        }
    }
}
