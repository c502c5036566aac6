/*
 * Click listener with two behaviours chosen by type. Type 0 treats target as a
 * MyIdealTypeIntroActivity and sends a back press through its dispatcher; any other type treats
 * target as a MatchedVoiceViewModel and requests the matched user's voice from its repository.
 */
package unnamed;

import android.view.View;

import com.norlanor.dorvalia.data.entity.voice.MatchedUserVoice;
import com.norlanor.dorvalia.data.entity.voice.MetaDataMatched;
import com.norlanor.presenter.myidealtype.ui.MyIdealTypeIntroActivity;

import io.reactivex.rxkotlin.SubscribersKt;

// 메소드를 공유하는 2개의 리스너
public final class ClickActionListener2 implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ClickActionListener2(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                MyIdealTypeIntroActivity myIdealTypeIntroActivity = (MyIdealTypeIntroActivity) this.target;
                int i = MyIdealTypeIntroActivity.DEFAULT_FLAG;
                // Going through the dispatcher lets registered back callbacks run before the
                // default back handling.
                myIdealTypeIntroActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                MatchedVoiceViewModel viewModel = (MatchedVoiceViewModel) this.target;
                MatchedUserVoice voice = viewModel.matchedVoice.getValue();
                Integer voiceIdx = null;
                // The voice index is read through two nullable levels; if the LiveData holds no
                // value, or there is no metadata or index, the click does nothing.
                MetaDataMatched metaDataMatched = voice != null ? voice.getMetaDataMatched() : null;
                if (metaDataMatched != null) {
                    voiceIdx = metaDataMatched.getVoiceIdx();
                }
                if (voiceIdx != null) {
                    int intValue = voiceIdx.intValue();
                    ThrowableCallback onError = new ThrowableCallback(viewModel, 2);
                    ResultCallback onSuccess = new ResultCallback(viewModel, 2);
                    // subscribeBy sends errors to ThrowableCallback and the success value to
                    // ResultCallback, both built with type 2.
                    SubscribersKt.subscribeBy(viewModel.voiceRepository.requestVoice(intValue), onError, onSuccess);
                    return;
                }
                return;
        }
    }
}
