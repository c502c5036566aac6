package unnamed;

import io.reactivex.functions.Action;

public final class HideLoadingAction implements Action {
    public final VoiceListenViewModel viewModel;

    public HideLoadingAction(VoiceListenViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Passes HIDE_LOADING to listenEvents each time the action runs.
     */
    @Override
    public final void run() {
        this.viewModel.listenEvents.setValue(VoiceListenFragment.ListenEvent.HIDE_LOADING);
    }
}
