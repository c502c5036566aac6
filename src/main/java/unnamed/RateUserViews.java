/*
 * Holds the recycler view and user card view of a rate-user layout; the root layout passed to the
 * constructor is accepted but not kept.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.norlanor.presenter.rateuser.UserCardView;

public final class RateUserViews {
   public final RecyclerView recyclerView;
   public final UserCardView userCardView;

   public RateUserViews(ConstraintLayout root, RecyclerView recyclerView, UserCardView userCardView) {
      this.recyclerView = recyclerView;
      this.userCardView = userCardView;
   }
}
