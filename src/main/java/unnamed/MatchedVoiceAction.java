/*
 * When invoked, passes the matched voice's index to the view model, or null when the voice has no
 * match metadata, and then returns Unit.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.voice.MatchedUserVoice;
import com.norlanor.dorvalia.data.entity.voice.MetaDataMatched;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MatchedVoiceAction implements Function0 {
    public final VoiceListenViewModel viewModel;
    public final MatchedUserVoice voice;

    public MatchedVoiceAction(VoiceListenViewModel viewModel, MatchedUserVoice voice) {
        this.viewModel = viewModel;
        this.voice = voice;
    }

    @Override
    public final Object invoke() {
        MetaDataMatched metaData = this.voice.getMetaDataMatched();

        Integer voiceIdx = null;

        // Missing metadata sends null to the view model instead of throwing.
        if (metaData != null) {
            voiceIdx = metaData.getVoiceIdx();
        }

        this.viewModel.setVoiceIndex(voiceIdx);

        return Unit.INSTANCE;
    }
}
