/*
 * Holds the recycler view and footer of a list layout; the root ConstraintLayout passed to the
 * constructor is not kept.
 */
package unnamed;

import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListBindingHolder {
  public final RecyclerView recyclerView;

  public final LinearLayout footer;

  public ListBindingHolder(ConstraintLayout rootView,
      RecyclerView recyclerView, LinearLayout footer) {

    this.recyclerView = recyclerView;
    this.footer = footer;
  }

}
