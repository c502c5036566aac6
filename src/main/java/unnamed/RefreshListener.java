/*
 * Forwards each swipe-to-refresh gesture from a SwipeRefreshLayout to the held
 * SologramStoreActivity's refresh method and does no other work.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norlanor.presenter.sologram.store.SologramStoreActivity;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
   public final SologramStoreActivity activity;

   public RefreshListener(SologramStoreActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onRefresh() {
      activity.refresh();
   }
}
