/*
 * Handles a failed profile search load by making the view holder show an empty result, passing on
 * whether the load was a refresh.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProfileSearchLoadErrorHandler implements Function1 {
    public final ProfileSearchViewHolder viewHolder;
    public final boolean refresh;

    public ProfileSearchLoadErrorHandler(ProfileSearchViewHolder profileSearchPresenter, boolean refresh) {
        this.viewHolder = profileSearchPresenter;
        this.refresh = refresh;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable ex = (Throwable) obj;
        // The error is not forwarded; null stands in place of the result.
        this.viewHolder.showLoadResult(null, this.refresh);
        return Unit.INSTANCE;
    }
}
