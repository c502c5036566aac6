package unnamed;

import com.norlanor.presenter.live.view.MoreButton;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MoreButtonAction2 implements Function0 {
    @Override
    public final Object invoke() {
        // Does nothing beyond reading MoreButton.stableFlags, and always returns Unit.INSTANCE.
        int i = MoreButton.stableFlags;
        return Unit.INSTANCE;
    }
}
