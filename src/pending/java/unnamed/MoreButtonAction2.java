package unnamed;

import com.norlanor.presenter.live.view.MoreButton;

public final class MoreButtonAction2 implements uz4 {
    @Override
    public final Object invoke() {
        // Does nothing beyond reading MoreButton.stableFlags, and always returns zme.a.
        int i = MoreButton.stableFlags;
        return zme.a;
    }
}
