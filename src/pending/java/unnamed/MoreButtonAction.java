package unnamed;

import com.norlanor.presenter.live.view.MoreButton;

import io.reactivex.functions.Action;

public final class MoreButtonAction implements Action {
    public final uz4 action;

    public MoreButtonAction(uz4 action) {
        this.action = action;
    }

    @Override
    public final void run() {
        int stability = MoreButton.STABILITY;
        action.invoke();
    }
}
