/*
 * Rx Action that first emits a LoadState.Value carrying requestCode to the view model's
 * statusState. It then passes the stored status, with a null second argument, to onStatusChanged.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.choice.ChoiceStatusCode;

import io.reactivex.functions.Action;

public final class ChoiceStatusAction implements Action {
    public final ChoiceViewModel adapter;
    public final int requestCode;
    public final ChoiceStatusCode status;

    public ChoiceStatusAction(ChoiceViewModel adapter, int requestCode, ChoiceStatusCode status) {
        this.adapter = adapter;
        this.requestCode = requestCode;
        this.status = status;
    }

    @Override
    public final void run() {
        // Emitted before the status callback runs, so statusState reflects the request before
        // onStatusChanged executes.
        StateEmitter.emit(adapter.statusState, new LoadState.Value<>(requestCode));
        adapter.onStatusChanged(status, null);
    }
}
