/*
 * Serves two roles. Used as a Firestore Supplier, it calls LocalStore.m with the stored store and
 * string. Used as a swipe-refresh listener, it asks the SologramMainActivity's view model to
 * refresh the stored position. The stored objects must match the role used, or the casts fail.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.firestore.local.LocalStore;
import com.google.firebase.firestore.util.Supplier;
import com.norlanor.presenter.sologram.main.SologramMainActivity;

public final class RefreshAction implements Supplier, SwipeRefreshLayout.OnRefreshListener {
    public final Object owner;
    public final Object argument;

    public RefreshAction(Object obj, Object obj2) {
        this.owner = obj;
        this.argument = obj2;
    }

    @Override
    public Object get() {
        return LocalStore.m((LocalStore) this.owner, (String) this.argument);
    }

    @Override
    public void onRefresh() {
        SologramMainActivity activity = (SologramMainActivity) this.owner;
        Integer position = (Integer) this.argument;
        activity.getViewModel().refresh(position);
    }
}
