package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norlanor.dorvalia.data.entity.voicechat.VoiceChatProfile;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The star rating of the voice chat finish screen, sent half a second after the tap (ActionConsumer's last
 * variant): the rate goes to the server for the partner, and its feedback reaches the screen through the view
 * model's checkRateEvents (ProfileObserver shows it in place of the stars).
 */
public final class FinishRateAction implements Runnable {
    public final VoiceChatFinishFragment fragment;
    public final int rate;

    public FinishRateAction(VoiceChatFinishFragment fragment, int rate) {
        this.fragment = fragment;
        this.rate = rate;
    }

    @Override
    public final void run() {
        VoiceChatViewModel2 viewModel = fragment.getViewModel();
        VoiceChatProfile profile = viewModel.getProfile();
        if (profile == null) return;
        viewModel.getDisposables().add(viewModel.getRepository().getCheckRate(profile.getUserIdx(), rate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(reply -> {
                    if (reply.getData() != null) viewModel.getCheckRateEvents().setValue(reply.getData());
                }, error -> FirebaseCrashlytics.getInstance().recordException(error)));
    }
}
