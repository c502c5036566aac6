/*
 * Turns one callback shape into three behaviors chosen by the id given at construction: running an
 * action on a view's handler thread, resetting a choice recommend state, or applying a like
 * response to a voice message view model. The target and argument are cast per branch, so a
 * mismatched pair throws ClassCastException. Every branch returns Unit.INSTANCE, so callers get no
 * result from the work itself.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.norlanor.dorvalia.data.entity.BaseModelV2;
import com.norlanor.dorvalia.data.entity.choice.Choice;
import com.norlanor.dorvalia.data.entity.voice.VoiceMsgLikeData;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionDispatcher implements Function1 {
    public final int id;
    public final Object target;

    public ActionDispatcher(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        Object target = this.target;
        // id picks the branch: 0 expects an ActionHolder, 1 a ChoiceViewModel, any other value a
        // VoiceMessageViewModel.
        switch (this.id) {
            case 0: {
                ActionHolder actionHolder = (ActionHolder) target;
                Function0 action = (Function0) obj;
                View view = actionHolder.view;
                // With no handler, the left side is null, so the action runs at once only on a
                // thread that has no Looper.
                Handler handler = view.getHandler();
                // Run directly on the view's thread, otherwise post to it.
                if ((handler != null ? handler.getLooper() : null) == Looper.myLooper()) {
                    action.invoke();
                } else {
                    // The handler is read again; if it is null, the action is dropped with no run
                    // and no error.
                    Handler postHandler = view.getHandler();
                    if (postHandler != null) {
                        postHandler.post(() -> action.invoke());
                    }
                }
                // Unit is returned whether the action ran now, was posted, or was dropped.
                return Unit.INSTANCE;
            }
            case 1: {
                ChoiceViewModel choiceViewModel = (ChoiceViewModel) target;
                ((Choice.Status) obj).getClass();
                MutableLiveState recommendState = choiceViewModel.recommendState;
                // A null state holder throws NullPointerException before any read.
                recommendState.getClass();
                ChoiceViewModel.RecommendUiState recommendUiState = (ChoiceViewModel.RecommendUiState) recommendState.getValue();
                // A null state stays null. Otherwise the copy keeps prevRecommend and passes 1.
                LiveStates.set(recommendState, recommendUiState != null
                        ? ChoiceViewModel.RecommendUiState.copyState(recommendUiState, recommendUiState.prevRecommend, 1)
                        : null);
                return Unit.INSTANCE;
            }
            default: {
                VoiceMessageViewModel viewModel = (VoiceMessageViewModel) target;
                BaseModelV2 baseModelV2 = (BaseModelV2) obj;
                // getData is cast, so data of another type throws ClassCastException.
                VoiceMsgLikeData voiceMsgLikeData = (VoiceMsgLikeData) baseModelV2.getData();
                // With no data, only the server message is posted.
                if (voiceMsgLikeData != null) {
                    int likeCount = voiceMsgLikeData.getLikeCount();
                    // Code 408 disables liking and shows the message, but the like count from the
                    // response is still posted.
                    if (baseModelV2.getCode() == 408) {
                        viewModel.likeEnabled.postValue(Boolean.FALSE);
                        viewModel.toastMessage.postValue(baseModelV2.getMessage());
                    }
                    // For codes other than 408 only the like count is posted, and likeEnabled and
                    // the message stay untouched.
                    viewModel.likeCount.postValue(Integer.valueOf(likeCount));
                } else {
                    viewModel.toastMessage.postValue(baseModelV2.getMessage());
                }
                return Unit.INSTANCE;
            }
        }
    }
}
