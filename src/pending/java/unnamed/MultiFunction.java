/*
 * Packs three unrelated one-argument functions into one class, with kind choosing which one invoke
 * runs.
 */
package unnamed;

import android.content.Context;

import com.norlanor.presenter.home.base.view.BaseFragmentOfflineView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MultiFunction implements Function1 {
    public final int kind;

    public MultiFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 casts to IntArraySet and returns Unit, kind 1 returns the destination's route,
        // and any other kind builds a BaseFragmentOfflineView for the Context. An argument of the
        // wrong type throws ClassCastException.
        switch (this.kind) {
            case 0:
                IntArraySet set = (IntArraySet) obj;
                return Unit.INSTANCE;
            case 1:
                NavigationDestination it = (NavigationDestination) obj;
                it.getClass();
                return it.route;
            default:
                Context it2 = (Context) obj;
                it2.getClass();
                return new BaseFragmentOfflineView(it2, null, 6);
        }
    }
}
