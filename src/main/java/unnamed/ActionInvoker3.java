package unnamed;

import com.norlanor.presenter.profile.search.ProfileSearchActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * type 1 expects a ProfileSearchActivity; the other types (a pager holder, a choice view model)
 * wait in ActionInvoker3Parts.
 */
public final class ActionInvoker3 implements Function1 {
    public final int type;
    public final Object target;

    public ActionInvoker3(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p0) {
        Object target = this.target;
        switch (this.type) {
            case 1:
                ProfileSearchActivity activity = (ProfileSearchActivity) target;
                // p0 must be a Number; any other type throws ClassCastException.
                int resId = ((Number) p0).intValue();
                activity.toast(resId);
                return Unit.INSTANCE;
            default:
                // Types 0 and 2 and up were other screens' lambdas (a pager's next page, the choice
                // screen's pass result) merged into this invoker; nothing creates them, so they
                // wait in ActionInvoker3Parts.
                return Unit.INSTANCE;
        }
    }
}
