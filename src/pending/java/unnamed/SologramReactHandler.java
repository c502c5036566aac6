/*
 * Callback for the result of a reaction request: it unwraps the response payload and, when there
 * is one, shows it through the feed holder together with the feed model's reaction-count display
 * flag; an empty payload leaves the screen unchanged.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.BaseModelV2;
import com.norlanor.dorvalia.data.entity.sologram.SologramEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SologramReactHandler implements Function1 {
    public final SologramFeedHolder viewModel;
    public final FeedRecyclerModel repository;

    public SologramReactHandler(SologramFeedHolder viewModel, FeedRecyclerModel repository) {
        this.viewModel = viewModel;
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object obj) {
        BaseModelV2 wrapper = (SologramEntity.ReactResultWrapper) obj;
        SologramEntity.PostReactResult result = (SologramEntity.PostReactResult) wrapper.getData();
        if (result == null) {
            return Unit.INSTANCE;
        }
        // The flag is read when the result arrives, not when the handler was created, so the
        // current setting is used.
        boolean displayReactionCount = repository.displayReactionCount;
        viewModel.showReactionResult(displayReactionCount, result);
        return Unit.INSTANCE;
    }
}
