/*
 * Two-argument callback whose mode selects the call: mode 0 passes an Integer and a
 * WebActivityResult to BaseWebActivity.handleResult, mode 1 renders ComposeScreens.content and any
 * other mode renders IconViews.icon, both with the composer and updateChangedFlags(7).
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.norlanor.presenter.web.BaseWebActivity;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class WebActivityLambda implements Function2 {
    public final int mode;
    public final Object target;

    /**
     * The first int is ignored; only the second sets the mode.
     */
    public WebActivityLambda(int i, int i2, Object obj) {
        this.mode = i2;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0: return BaseWebActivity.handleResult((BaseWebActivity) target, (Integer) p1, (WebActivityResult) p2);
            case 1:
                ComposeScreens.content((ComposeScreenState) target, (Composer) p1, ComposeFlags.updateChangedFlags(7));
                return Unit.INSTANCE;
            default:
                IconViews.icon((IconSource) target, (Composer) p1, ComposeFlags.updateChangedFlags(7));
                return Unit.INSTANCE;
        }
    }

    /**
     * Shortcut that fixes mode 0.
     */
    public WebActivityLambda(BaseWebActivity baseWebActivity) {
        this.mode = 0;
        this.target = baseWebActivity;
    }
}
