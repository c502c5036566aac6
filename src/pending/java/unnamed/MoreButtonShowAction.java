/*
 * An Rx Action that switches the held MoreButton to Status.Shown and refreshes it, but only while
 * ActivityUtils.isContextAlive accepts the button's context.
 */
package unnamed;

import com.norlanor.presenter.live.view.MoreButton;

import io.reactivex.functions.Action;

public final class MoreButtonShowAction implements Action {

    public final MoreButton moreButton;

    public MoreButtonShowAction(final MoreButton moreButton) {
        super();
        this.moreButton = moreButton;
    }

    @Override
    public final void run() {
        int n = MoreButton.DEFAULT_STATE;
        final MoreButton moreButton = this.moreButton;
        // When the context check fails, the action returns without changing the button's status.
        if (!ActivityUtils.isContextAlive(moreButton.getContext())) {
            return;
        }
        moreButton.setStatus(MoreButton.Status.Shown.INSTANCE);
        moreButton.refresh();
    }
}
