/*
 * Kotlin callback for a feed-creation response. It asks the view model to remove the user profiles
 * at the stored position, then emits a snack bar event pairing the removed list with the
 * response's snack bar. The snack bar part is null when the response has no result data.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.BaseModelV2;
import com.norlanor.dorvalia.data.entity.interest.CreateFeedResult;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FeedCreateCallback implements Function1 {
    
    public FeedCreateCallback(final FeedViewModel presenter, final int position) {
        this.presenter = presenter;
        this.position = position;
    }
    
    @Override
    public final Object invoke(final Object o) {
        final BaseModelV2 baseModelV2 = (BaseModelV2) o;
        final FeedViewModel presenter = this.presenter;
        final List removeUserProfiles = presenter.removeUserProfiles(this.position);
        final CreateFeedResult createFeedResult = (CreateFeedResult) baseModelV2.getData();
        EventUtils.emit(presenter.snackBarEvents, new Pair<>(removeUserProfiles, (createFeedResult != null) ? createFeedResult.getSnackBar() : null));
        return Unit.INSTANCE;
    }
    
    public final FeedViewModel presenter;
    public final int position;
}
