/*
 * Inflates the cross-choice header row and binds its three title TextViews, failing with the
 * resource name of the first view the layout lacks.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.DorvaLia.R;

public final class ItemCrossChoiceHeaderBinding {
   public final ConstraintLayout root;
   public final TextView textTitle1;
   public final TextView textTitle2;
   public final TextView textTitle3;

   public ItemCrossChoiceHeaderBinding(ConstraintLayout root, TextView textTitle1, TextView textTitle2, TextView textTitle3) {
      this.root = root;
      this.textTitle1 = textTitle1;
      this.textTitle2 = textTitle2;
      this.textTitle3 = textTitle3;
   }

   public static ItemCrossChoiceHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      // attachToRoot is false, so the caller decides where the row is added; the root must be a
      // ConstraintLayout for the cast below to succeed.
      View view = inflater.inflate(R.layout.item_cross_choice_header, parent, false);
      // missingId is moved forward before each lookup, so when one fails it names that view: if
      // text_title_1 is found but text_title_2 is not, the message names text_title_2.
      int missingId = R.id.text_title_1;
      TextView title1 = (TextView) ViewBinder.findChildView(R.id.text_title_1, view);
      if (title1 != null) {
         missingId = R.id.text_title_2;
         TextView title2 = (TextView) ViewBinder.findChildView(R.id.text_title_2, view);
         if (title2 != null) {
            missingId = R.id.text_title_3;
            TextView title3 = (TextView) ViewBinder.findChildView(R.id.text_title_3, view);
            if (title3 != null) {
               return new ItemCrossChoiceHeaderBinding((ConstraintLayout) view, title1, title2, title3);
            }
         }
      }

      ErrorReporter.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
      return null;
   }
}
