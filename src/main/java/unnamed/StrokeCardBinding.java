/*
 * Holds a StrokeCardView and its TextView as final fields, both fixed when the binding is
 * constructed.
 */
package unnamed;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norlanor.view.StrokeCardView;

public final class StrokeCardBinding {
   public final StrokeCardView card;
   public final TextView text;

   public StrokeCardBinding(ConstraintLayout root, StrokeCardView card, TextView text) {
      this.card = card;
      this.text = text;
   }
}
