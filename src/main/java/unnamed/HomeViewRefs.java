/*
 * Immutable holder of four view references: a constraint-layout root, a frame container and two
 * text views, set once in the constructor.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class HomeViewRefs {
  public final ConstraintLayout root;
  public final FrameLayout container;
  public final TextView title;
  public final TextView subtitle;

  public HomeViewRefs(
      ConstraintLayout root, FrameLayout container, TextView title, TextView subtitle) {
    this.root = root;
    this.container = container;
    this.title = title;
    this.subtitle = subtitle;
  }
}
