package unnamed;

import com.norlanor.presenter.myidealtype.ui.MyIdealTypeActivity;
import kotlin.Unit;

/**
 * ErrorAndSearchCallback's kind 0: an older ideal-type screen's load-failure handler (a MyIdealTypeViewHolder over
 * MyIdealTypeActivity.setItems; MyIdealTypePresenter.showCachedCards does this now); nothing in the app creates it,
 * and it uses classes the tree lacks (MyIdealTypeViewHolder, Log2), so it stays out of the build.
 */
final class ErrorAndSearchCallbackParts {
    static Object invoke(Object target, Object value, int kind) {
        switch (kind) {
            case 0:
                MyIdealTypeViewHolder myIdealTypeViewHolder = (MyIdealTypeViewHolder) target;
                Throwable error = (Throwable) value;
                error.printStackTrace();
                MyIdealTypeActivity myIdealTypeActivity = myIdealTypeViewHolder.activity;
                if (myIdealTypeActivity != null) {
                    // On a load failure the list is cleared by passing null. If the activity field
                    // is null, this branch throws instead of returning.
                    myIdealTypeActivity.setItems(null);
                    return Unit.INSTANCE;
                }
                Log2.throwUninitialized("view");
                throw null;
            default:
                return Unit.INSTANCE;
        }
    }
}
