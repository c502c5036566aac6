/*
 * Holds typed references to the views of the tip layout and creates them with one call. inflate
 * inflates the layout without attaching it to the parent. It then looks up each child ID in a
 * fixed order and stops at the first one it cannot find. A binding is built only when every lookup
 * succeeds; otherwise the missing view's resource name is reported. The fields are set once by the
 * constructor and never change, so each binding keeps the view instances found in a single
 * inflation.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.DorvaLia.R;

/**
 * Each field points at a view inside rootView; rootView is the layout's top-level
 * ConstraintLayout.
 */
public final class AllCardTipViewHolderBinding {
   public final ConstraintLayout rootView;
   public final TextView cardCount;
   public final ToggleButton filterButton;
   public final ConstraintLayout filterLayout;
   public final TextView openAllCardToMe;
   public final TextView toolTipDescription;
   public final AppCompatImageView toolTipImage;
   public final AppCompatImageView toolTipQuestion;
   public final TextView toolTipTitle;

   /**
    * Stores the arguments as given, without null checks; inflate only calls this once every lookup
    * has returned non-null.
    */
   public AllCardTipViewHolderBinding(ConstraintLayout rootView, TextView cardCount, ToggleButton filterButton, ConstraintLayout filterLayout, TextView openAllCardToMe, TextView toolTipDescription, AppCompatImageView toolTipImage, AppCompatImageView toolTipQuestion, TextView toolTipTitle) {
      this.rootView = rootView;
      this.cardCount = cardCount;
      this.filterButton = filterButton;
      this.filterLayout = filterLayout;
      this.openAllCardToMe = openAllCardToMe;
      this.toolTipDescription = toolTipDescription;
      this.toolTipImage = toolTipImage;
      this.toolTipQuestion = toolTipQuestion;
      this.toolTipTitle = toolTipTitle;
   }

   // Reports the first missing child view and returns null in that case.
   public static AllCardTipViewHolderBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      // Passing false for attachToRoot makes the result the layout root itself rather than the
      // parent, and leaves attaching the view to the caller.
      View rootView = inflater.inflate(R.layout.allcard_tip_view_holder, parent, false);
      // id is reassigned before every lookup, so when a lookup fails it still holds that view's
      // ID; for example, a missing filter button leaves id equal to R.id.filter_button for the
      // report below.
      int id = R.id.card_count;
      TextView cardCount = (TextView)ViewBinder.findChildViewById(id, rootView);
      if (cardCount != null) {
         id = R.id.filter_button;
         ToggleButton filterButton = (ToggleButton)ViewBinder.findChildViewById(id, rootView);
         if (filterButton != null) {
            id = R.id.filter_layout;
            ConstraintLayout filterLayout = (ConstraintLayout)ViewBinder.findChildViewById(id, rootView);
            if (filterLayout != null) {
               id = R.id.filter_title;
               TextView filterTitle = (TextView)ViewBinder.findChildViewById(id, rootView);
               if (filterTitle != null) {
                  id = R.id.open_all_card_to_me;
                  TextView openAllCardToMe = (TextView)ViewBinder.findChildViewById(id, rootView);
                  if (openAllCardToMe != null) {
                     id = R.id.toggle_layout;
                     ConstraintLayout toggleLayout = (ConstraintLayout)ViewBinder.findChildViewById(id, rootView);
                     if (toggleLayout != null) {
                        id = R.id.tool_tip_description;
                        TextView toolTipDescription = (TextView)ViewBinder.findChildViewById(id, rootView);
                        if (toolTipDescription != null) {
                           id = R.id.tool_tip_image;
                           AppCompatImageView toolTipImage = (AppCompatImageView)ViewBinder.findChildViewById(id, rootView);
                           if (toolTipImage != null) {
                              // The root is cast only after the earlier lookups pass; a layout
                              // whose root is not a ConstraintLayout would throw
                              // ClassCastException here.
                              ConstraintLayout root = (ConstraintLayout)rootView;
                              id = R.id.tool_tip_question;
                              AppCompatImageView toolTipQuestion = (AppCompatImageView)ViewBinder.findChildViewById(id, rootView);
                              if (toolTipQuestion != null) {
                                 id = R.id.tool_tip_title;
                                 TextView toolTipTitle = (TextView)ViewBinder.findChildViewById(id, rootView);
                                 if (toolTipTitle != null) {
                                    id = R.id.tool_tip_title_layout;
                                    ConstraintLayout toolTipTitleLayout = (ConstraintLayout)ViewBinder.findChildViewById(id, rootView);
                                    if (toolTipTitleLayout != null) {
                                       return new AllCardTipViewHolderBinding(root, cardCount, filterButton, filterLayout, openAllCardToMe, toolTipDescription, toolTipImage, toolTipQuestion, toolTipTitle);
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // getResourceName turns the numeric ID into its full "package:type/name" form so the message
      // names the missing view.
      String resourceName = rootView.getResources().getResourceName(id);
      ErrorReporter.fail("Missing required view with ID: ".concat(resourceName));
      // If the reporter returns normally, the caller gets null and must handle it.
      return null;
   }
}
