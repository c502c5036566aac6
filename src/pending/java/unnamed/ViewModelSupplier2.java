/*
 * Supplier with two behaviors by kind: kind 0 builds a value by passing the lazy factory its own
 * stored input, and any other kind looks up the view-model store owner in the card view's view
 * tree.
 */
package unnamed;

import com.norlanor.presenter.todaycard.view.TodayCardMainView;
import kotlin.jvm.functions.Function0;

public final class ViewModelSupplier2 implements Function0 {
    public final int kind;

    public final Object target;

    public ViewModelSupplier2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                LazyFactory factory = (LazyFactory) obj;
                return factory.create(factory.input);
            default:
                TodayCardMainView todayCardMainView = (TodayCardMainView) obj;
                ViewModelOwner findViewModelStoreOwner = ViewTreeOwnerKt.findViewModelStoreOwner(todayCardMainView);
                // Throws when no owner is found, so this branch never returns null.
                findViewModelStoreOwner.getClass();
                return findViewModelStoreOwner;
        }
    }
}
