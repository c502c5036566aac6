/*
 * Single-argument callback with two modes: type 0 shows a string as a toast on a profile-search
 * activity, and any other type loads a matched user voice into a voice player view model. The load
 * path publishes the voice and its like count, resets progress, marks the player ready, sets the
 * opened flag, stores the promotion URL and prepares playback with the voice's file name last.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.voice.MatchedUserVoice;
import com.norlanor.dorvalia.data.entity.voice.MetaDataMatched;
import com.norlanor.dorvalia.data.entity.voice.MetaDataUserInfo;
import com.norlanor.presenter.profile.search.ProfileSearchActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VoiceCallback implements Function1 {
    public final int type;
    public final Object target;

    public VoiceCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p0) {
        int type = this.type;
        Object target = this.target;
        Object obj;
        switch (type) {
            case 0:
                ProfileSearchActivity activity = (ProfileSearchActivity) target;
                obj = p0;
                int i = ProfileSearchActivity.INITIAL_STATE;
                // On this path the argument must be a String, or the cast throws.
                String it = (String) obj;
                activity.toast(it);
                return Unit.INSTANCE;
            default:
                // Every type except 0 lands here, so the target must be a VoicePlayerViewModel and
                // the argument a MatchedUserVoice.
                VoicePlayerViewModel viewModel = (VoicePlayerViewModel) target;
                obj = p0;
                MatchedUserVoice matchedUserVoice = (MatchedUserVoice) obj;
                LiveDataSource<MatchedUserVoice> liveDataSource = viewModel.voice;
                liveDataSource.publish(matchedUserVoice);
                LiveDataSource<Integer> liveDataSource2 = viewModel.likeCount;
                MetaDataMatched metaDataMatched = matchedUserVoice.getMetaDataMatched();
                // Without matched metadata the like count is published as null, not 0.
                liveDataSource2.publish(metaDataMatched != null ? Integer.valueOf(metaDataMatched.getLikeCount()) : null);
                // Progress returns to 0 each time a voice is loaded.
                viewModel.progress = 0;
                viewModel.isReady.publish(Boolean.TRUE);
                ObservableValue openedState = viewModel.isOpened;
                MetaDataMatched matchedForOpened = matchedUserVoice.getMetaDataMatched();
                MetaDataUserInfo voiceUserInfo;
                Boolean opened;
                // Opened falls back to false when the metadata or its user info is missing; if
                // isOpened itself returns null, null is set.
                if (matchedForOpened != null && (voiceUserInfo = matchedForOpened.getVoiceUserInfo()) != null) {
                    opened = voiceUserInfo.isOpened();
                } else {
                    opened = Boolean.FALSE;
                }
                openedState.set(opened);
                viewModel.promotionUrl = matchedUserVoice.getPromotionUrl();
                MetaDataMatched metaDataMatched2 = matchedUserVoice.getMetaDataMatched();
                // Prepare runs after every other field is set; missing metadata gives a null file
                // name, and the second argument is always null here.
                viewModel.prepare(metaDataMatched2 != null ? metaDataMatched2.getFilename() : null, null);
                return Unit.INSTANCE;
        }
    }
}
