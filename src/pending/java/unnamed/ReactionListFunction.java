/*
 * Packs three one-argument callbacks into one Function1, chosen by kind, each returning
 * Unit.INSTANCE. Kind 0 takes a reaction list for a ReactionNoticeBoardActivity, appends notice
 * items built from it to the adapter and records the outcome in the activity's loadState. Kind 1
 * stores a choice history's next page token from an ApiResult. Any other kind turns a Throwable
 * into a message for the context of a HomeCardViewHolder's item view.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.norlanor.dorvalia.data.entity.BaseModelV2;
import com.norlanor.dorvalia.data.entity.choice.Choice;
import com.norlanor.dorvalia.data.entity.sologram.SologramEntity;
import com.norlanor.presenter.sologram.main.feed.reaction.history.notice.ReactionNoticeBoardActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ReactionListFunction implements Function1 {
    public final int kind;
    public final Object target;

    public ReactionListFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object param) {
        int zeroKind = this.kind;
        Object localObj = target;

        Unit unit;

        switch (zeroKind) {

            case 0 : {
                ReactionNoticeBoardActivity activity = (ReactionNoticeBoardActivity) localObj;
                BaseModelV2 reactionParent = (SologramEntity.ReactionsParent) param;

                int ZERO_CANDY = ReactionNoticeBoardActivity.INITIAL_STATE;
                // Throws NullPointerException for a null response before the progress indicator is
                // hidden.
                reactionParent.getClass();

                // Progress is hidden first, so it goes away on both the empty path and the loaded
                // path.
                activity.hideProgress();
                AtomicInteger state = activity.loadState;
                SologramEntity.ReactionList localList = (SologramEntity.ReactionList) reactionParent.getData();
                List<SologramEntity.Reaction> reactions;
                int LOAD_COMPLETE = 1;
                int ERROR = -1;

                if (localList != null) {
                    reactions = localList.getReactions();
                } else {
                    reactions = null;
                }

                // A missing list, null reactions or an empty list all set loadState to -1 and add
                // nothing; on success loadState becomes 1.
                if ( reactions == null || reactions.isEmpty()) {
                    state.set(ERROR);
                    unit = Unit.INSTANCE;
                    return unit;
                }

                // onReactionsLoaded gets the raw reactions before they are turned into notice
                // items.
                activity.onReactionsLoaded(reactions);
                ArrayList notificationList = activity.buildNoticeItems(reactions);

                ReactionNoticeBoardAdapter adapter = activity.adapter;
                List items = adapter.items;
                items.getClass();
                // New items are appended after the existing ones, then the whole list is redrawn
                // with notifyDataSetChanged.
                items.addAll(notificationList);

                adapter.notifyDataSetChanged();

                state.set(LOAD_COMPLETE);
                unit = Unit.INSTANCE;

                return unit;
            }

            case 1: {
                ChoiceViewModel newViewModel = (ChoiceViewModel) localObj;
                Choice.ChoiceHistory localHistory = (Choice.ChoiceHistory) ((ApiResult) param).data;

                // As in kind 3 of MultiActionFunction, the token changes only when both the data
                // and its next token are non-null.
                if (localHistory != null) {
                    String nextToken = localHistory.getNextToken();
                    if (nextToken != null)
                        newViewModel.token = nextToken;
                }

                unit = Unit.INSTANCE;
                return unit;
            }

            default : {
                HomeCardViewHolder holder = (HomeCardViewHolder) localObj;
                Throwable throwable = (Throwable) param;
                // Shows the candy shortage dialog for payment errors, otherwise an error message

                View localView = holder.itemView;
                // A payment-required error returns right after handing its details and the item
                // view's Context to show2.
                if (throwable instanceof HttpPaymentRequiredException) {
                    CandyNotEnoughResponse exceptionCandy = ((HttpPaymentRequiredException) throwable).details;
                    Context localCtx = localView.getContext();
                    localCtx.getClass();
                    CandyNotEnoughExceptionExtKt.show2(exceptionCandy, localCtx);

                    unit = Unit.INSTANCE;
                    return unit;
                }

                // For other errors the text is the ApiErrorException's own message, or the
                // network_error string for any other Throwable.
                String content;
                if (throwable instanceof ApiErrorException) {
                    ApiErrorException error = (ApiErrorException) throwable;
                    content = error.errorMessage;
                } else {
                    Context context = localView.getContext();
                    int errorMessageId = com.DorvaLia.R.string.network_error;
                    content = context.getString(errorMessageId);
                    content.getClass();
                }

                Context ctx = localView.getContext();
                Object nullSingleton = null;
                NiceDialog nullInstance = ((NiceDialog.SingletonHolder) nullSingleton).instance;

                nullInstance.showMessage(ctx, content);

                unit = Unit.INSTANCE;
                return unit;
            }
        }
    }
}
