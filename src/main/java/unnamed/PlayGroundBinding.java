/*
 * Holds the views of one play-ground item: a ConstraintLayout root, a PlayGroundLabelView, and
 * primary and secondary TextViews, all set once in the constructor and exposed as final fields.
 */
package unnamed;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norlanor.components.badge.PlayGroundLabelView;

public final class PlayGroundBinding {
   public final ConstraintLayout root;
   public final PlayGroundLabelView label;
   public final TextView primaryText;
   public final TextView secondaryText;

   public PlayGroundBinding(ConstraintLayout root, PlayGroundLabelView label, TextView primaryText, TextView secondaryText) {
      this.root = root;
      this.label = label;
      this.primaryText = primaryText;
      this.secondaryText = secondaryText;
   }
}
