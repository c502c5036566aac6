/*
 * Response callback for a sologram reaction. It cancels the timer held by the shared Debouncer, if
 * there is one, and then reports the reaction for the captured user through the presenter with the
 * tag "sologram_reaction".
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.BaseModelV2;
import com.norlanor.dorvalia.data.entity.sologram.SologramEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SologramReactionHandler implements Function1 {
    public final SologramPresenter presenter;
    public final SologramEntity.User user;

    public SologramReactionHandler(SologramPresenter sologramPresenter, SologramEntity.User user) {
        this.presenter = sologramPresenter;
        this.user = user;
    }

    @Override
    public final Object invoke(Object o) {
        BaseModelV2 baseModel = (BaseModelV2) o;
        CountDownHelper countDownHelper = ((Debouncer) Debouncer.saver.getValue()).timer;
        // The timer is null when none is set, so cancel(true) runs only on an existing one.
        if (countDownHelper != null) {
            countDownHelper.cancel(true);
        }
        this.presenter.onReaction.invoke(this.user, "sologram_reaction");
        return Unit.INSTANCE;
    }
}
