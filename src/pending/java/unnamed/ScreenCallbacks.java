/*
 * Routes a one-argument callback to one of five screen handlers chosen by kind, casting the stored
 * target and the argument to the types that kind expects. Kind 0 passes a waiting state to
 * ChoiceWaitingView and returns that method's result. Kinds 1 to 3 hand an error to a
 * BaseSendDialog, apply a loaded reaction list to ReactionNoticeBoardActivity, and push an edited
 * height to the sign-up view model and registration cache. Any other kind stores an
 * areas-and-history pair in a ChoiceViewModel. All kinds except 0 return Unit, and a target of the
 * wrong type throws ClassCastException.
 */
package unnamed;

import android.text.Editable;

import com.norlanor.dorvalia.data.entity.BaseModelV2;
import com.norlanor.dorvalia.data.entity.choice.Choice;
import com.norlanor.dorvalia.data.entity.sologram.SologramEntity;
import com.norlanor.dorvalia.preference.RegistrationCache;
import com.norlanor.presenter.choice.view.waiting.ChoiceWaitingView;
import com.norlanor.presenter.signup.profile.SignUpProfileActivity;
import com.norlanor.presenter.sologram.main.feed.reaction.history.notice.ReactionNoticeBoardActivity;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

public final class ScreenCallbacks implements Function1 {
    public final int kind;
    public final Object target;

    public ScreenCallbacks(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        Object obj = target;
        switch (kind) {
            case 0:
                ChoiceWaitingState choiceWaitingState = (ChoiceWaitingState) arg;
                return ChoiceWaitingView.onStateChanged((ChoiceWaitingView) obj, choiceWaitingState);
            case 1:
                Throwable error = (Throwable) arg;
                // A null error throws NullPointerException here, before the dialog sees it.
                error.getClass();
                ((BaseSendDialog) obj).handleError(error);
                return Unit.INSTANCE;
            case 2:
                BaseModelV2 baseModel = (BaseModelV2) arg;
                ReactionNoticeBoardActivity context = (ReactionNoticeBoardActivity) obj;
                baseModel.getClass();

                SelectionRegistrar activityScope = context.binding;
                // An unset binding throws UninitializedPropertyAccessException; the throw null
                // after it is never reached.
                if (activityScope == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Refreshing stops before the data is checked, so the spinner also clears when the
                // response has no list or an empty one.
                activityScope.swipeRefresh.setRefreshing(false);
                SologramEntity.ReactionList reactionList = (SologramEntity.ReactionList) baseModel.getData();
                List<SologramEntity.Reaction> reactionEntities = reactionList != null ? reactionList.getReactions() : null;
                // A null or empty list leaves the shown reactions, cursor, page counter and
                // pagination untouched; only a non-empty load replaces them and restarts the page
                // counter at 1.
                if (reactionEntities != null && !reactionEntities.isEmpty()) {
                    context.setReactions(reactionEntities);
                    context.updateCursor(context.extractCursor(reactionEntities));
                    context.page.set(1);
                    context.pagination.reset();
                }
                return Unit.INSTANCE;
            case 3:
                Editable it = (Editable) arg;
                SignUpProfileActivity activity = (SignUpProfileActivity) obj;
                ProfileState viewModel = activity.getViewModel();
                // Text that is empty or not an integer parses to null, so the view model and the
                // cache both get a null height.
                Integer heightOrNull = NumberParser.toIntOrNull(String.valueOf(it));
                // The update runs as a coroutine in the view model's scope and may finish after
                // the cache below is saved.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateHeightAction(heightOrNull, viewModel, null));
                PreferenceManager preferenceManager = activity.preferenceManager;
                RegistrationCache copy = RegistrationCache.copy(
                        preferenceManager.getRegistrationCache(),
                        null,
                        null,
                        null,
                        null,
                        null,
                        0x1fffffff);
                // The text is parsed a second time for the cached copy, which gets the same value
                // as the view model.
                copy.setHeight(NumberParser.toIntOrNull(String.valueOf(it)));
                Unit unit = Unit.INSTANCE;
                preferenceManager.saveRegistrationCache(copy);
                return Unit.INSTANCE;
            default:
                Pair2 pair = (Pair2) arg;
                ChoiceViewModel choiceViewModel = (ChoiceViewModel) obj;
                Object first = pair.first;
                // Only the areas value is null-checked; a null history is stored as is.
                first.getClass();
                Choice.AllowedOtherAreas allowedOtherAreas = (Choice.AllowedOtherAreas) first;
                Object second = pair.second;
                Choice.ChoiceHistory choiceHistory = (Choice.ChoiceHistory) second;
                MutableLiveData allowedAreasState = choiceViewModel.allowedAreasState;
                allowedAreasState.getClass();
                final Choice.AllowedOtherAreas previousOtherAreas = (Choice.AllowedOtherAreas) allowedAreasState.current();
                // Areas are assigned before history.
                AnimatedValue.assign(allowedAreasState, allowedOtherAreas);
                MutableLiveData historyState = choiceViewModel.historyState;
                historyState.getClass();
                final Choice.ChoiceHistory previousChoiceHistory = (Choice.ChoiceHistory) historyState.current();
                AnimatedValue.assign(historyState, choiceHistory);
                return Unit.INSTANCE;
        }
    }
}
