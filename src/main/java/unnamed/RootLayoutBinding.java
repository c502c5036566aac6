package unnamed;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of one layout as passed in; no argument is checked, so null views stay null.
 */
public final class RootLayoutBinding {
   public final ConstraintLayout root;
   public final AppCompatImageView imageView;
   public final FrameLayout container;
   public final RecyclerView recyclerView;

   public RootLayoutBinding(ConstraintLayout root, AppCompatImageView imageView, FrameLayout container, RecyclerView recyclerView) {
      this.root = root;
      this.imageView = imageView;
      this.container = container;
      this.recyclerView = recyclerView;
   }
}
