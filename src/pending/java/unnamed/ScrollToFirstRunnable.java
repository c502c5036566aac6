/*
 * Runnable bound to a SologramSearchActivity: when run it requires the activity's view binding,
 * gets the RecyclerView's layout manager and calls s1(1, 0) on it as a LinearLayoutManager.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norlanor.presenter.sologram.search.SologramSearchActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollToFirstRunnable implements Runnable {

    public final SologramSearchActivity activity;

    public ScrollToFirstRunnable(final SologramSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        final SologramSearchBinding binding = activity.binding;
        if (binding == null) {
            // Running before binding is assigned throws UninitializedPropertyAccessException for
            // binding.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        final RecyclerView.LayoutManager layoutManager = binding.recyclerView.getLayoutManager();
        // A RecyclerView with no layout manager throws NullPointerException here, and one that is
        // not a LinearLayoutManager fails the cast below with ClassCastException.
        layoutManager.getClass();
        ((LinearLayoutManager) layoutManager).s1(1, 0);
    }
}
