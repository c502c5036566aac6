/*
 * Handles the detail-feed list loaded for one sologram post and pushes it into
 * SologramFeedViewModel. It publishes the author, records the author's index, builds the styled
 * content and publishes a FeedRecyclerModel, then completes the optional emitter. Only the first
 * list element is used. An empty list or a null model ends the call without completing the
 * emitter.
 */
package unnamed;

import android.text.SpannableStringBuilder;

import com.norlanor.dorvalia.data.entity.sologram.SologramEntity;
import com.norlanor.presenter.sologram.feed.SologramFeedViewModel;

import io.reactivex.CompletableEmitter;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FeedDetailCallback implements Function1 {
    public final SologramFeedViewModel viewModel;
    public final String key;
    public final CompletableEmitter emitter;

    public FeedDetailCallback(SologramFeedViewModel viewModel, String key, CompletableEmitter emitter) {
        this.viewModel = viewModel;
        this.key = key;
        this.emitter = emitter;
    }

    @Override
    public final Object invoke(Object o) {
        List it = (List) o;
        if (it.isEmpty()) {
            return Unit.INSTANCE;
        }
        SologramEntity.DetailFeed detailFeed = (SologramEntity.DetailFeed) it.get(0);
        SologramFeedViewModel viewModel = this.viewModel;
        viewModel.authorData.k(detailFeed.getAuthor());
        SologramEntity.User author = detailFeed.getAuthor();
        // -1 marks a feed that has no author.
        viewModel.authorUserIdx = author != null ? author.getUserIdx() : -1;
        SologramEntity.User author2 = detailFeed.getAuthor();
        // Flags the post as the current user's own; CurrentUser.account must hold a value, since
        // getUserIdx is called on it without a null check.
        boolean z = author2 != null && author2.getUserIdx() == ((Account) CurrentUser.account.getValue()).getUserIdx();
        SpannableStringBuilder content = viewModel.buildContent(detailFeed);
        // A feed whose content can't be built gets empty text instead of null.
        SpannableStringBuilder text = content == null ? new SpannableStringBuilder("") : content;
        ReactionCallback reactionCallback = viewModel.reactionCallback;
        ItemCallback itemCallback = viewModel.itemCallback;
        FeedRecyclerModel model = FeedRecyclerModel.Companion.create(this.key, z, detailFeed, text, reactionCallback, itemCallback);
        if (model == null) {
            return Unit.INSTANCE;
        }
        viewModel.feedData.k(model);
        CompletableEmitter completableEmitter = this.emitter;
        // The emitter is optional; when it is null the models are still published and nothing is
        // signalled.
        if (completableEmitter != null) {
            completableEmitter.onComplete();
        }
        return Unit.INSTANCE;
    }
}
