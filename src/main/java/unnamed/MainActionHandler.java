/*
 * Kotlin three-argument callback that unpacks an id, an adapter position and a referrer string,
 * then forwards a reaction request to the feed presenter.
 */
package unnamed;

import com.norlanor.presenter.sologram.main.SologramFeedPresenter;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class MainActionHandler implements Function3<Object, Object, Object, Unit> {
    public final SologramFeedPresenter presenter;

    public MainActionHandler(SologramFeedPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Unit invoke(Object o, Object o1, Object o2) {
        int bnuId = (Integer) o;
        int adapterPosition = (Integer) o1;
        String referrer = (String) o2;
        // Only the exact referrers "photobook" and "profile_search_photobook" set the flag, and a
        // null referrer throws NullPointerException.
        boolean fromPhotobook = referrer.equals("photobook") || referrer.equals("profile_search_photobook");
        this.presenter.requestReaction(bnuId, adapterPosition, fromPhotobook);
        return Unit.INSTANCE;
    }
}
