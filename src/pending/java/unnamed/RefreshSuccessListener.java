/*
 * Serves as both a swipe-refresh listener and a task success listener around one host, which each
 * callback casts to its own type. On refresh, a RefreshableListFragment shows the spinner and
 * reloads. On success, the result is handed to a BranchingLambda host.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.tasks.OnSuccessListener;
import kotlin.jvm.internal.Intrinsics;

public final class RefreshSuccessListener implements SwipeRefreshLayout.OnRefreshListener, OnSuccessListener {
    public final Object host;

    public RefreshSuccessListener(Object object) {
        this.host = object;
    }

    @Override
    public void onRefresh() {
        RefreshableListFragment fragment = (RefreshableListFragment) this.host;
        RefreshListBinding binding = fragment.binding;
        // The spinner is turned on before reload is called; an unset lateinit binding throws
        // instead.
        if (binding != null) {
            binding.swipeRefreshLayout.setRefreshing(true);
            fragment.reload();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onSuccess(Object obj) {
        ((BranchingLambda) this.host).invoke(obj);
    }
}
