/*
 * Inflates the card layout and gathers its child views into one immutable holder. The inflate
 * factory looks up each required ID in a fixed order and builds the binding only when every lookup
 * succeeds. The first missing view stops the chain and is named in the reported failure. Callers
 * then read views through the public final fields instead of repeating lookups.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.DorvaLia.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class HolderAllcardToYouCardBinding {

    public final ConstraintLayout root;
    public final TextView cardDay;
    public final TextView cardOpenCandy;
    public final AppCompatImageView cardStatus;
    public final AppCompatImageView cardVoice;
    public final ConstraintLayout profileDimLayout;
    public final RoundedImageView profileImage;

    /**
     * Stores the views exactly as given with no checks, so the inflate factory is what guarantees
     * none are null.
     */
    public HolderAllcardToYouCardBinding(ConstraintLayout constraintLayout, TextView textView, TextView cardOpenCandy, AppCompatImageView appCompatImageView, AppCompatImageView cardVoice, ConstraintLayout profileDimLayout, RoundedImageView roundedImageView) {
        this.root = constraintLayout;
        this.cardDay = textView;
        this.cardOpenCandy = cardOpenCandy;
        this.cardStatus = appCompatImageView;
        this.cardVoice = cardVoice;
        this.profileDimLayout = profileDimLayout;
        this.profileImage = roundedImageView;
    }

    public static HolderAllcardToYouCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false, so the parent only supplies layout parameters and the caller,
        // such as a list adapter, attaches the view itself.
        View rootView = layoutInflater.inflate(R.layout.holder_allcard_to_you_card, viewGroup, false);
        // id always holds the id being looked up, so the error message names the first missing
        // view.
        int id = R.id.card_day;
        TextView textView = (TextView) ViewFinder.findChildViewById(R.id.card_day, rootView);
        if (textView != null) {
            id = R.id.card_open_candy;
            TextView textView2 = (TextView) ViewFinder.findChildViewById(R.id.card_open_candy, rootView);
            if (textView2 != null) {
                id = R.id.card_status;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findChildViewById(R.id.card_status, rootView);
                if (appCompatImageView != null) {
                    id = R.id.card_voice;
                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewFinder.findChildViewById(R.id.card_voice, rootView);
                    if (appCompatImageView2 != null) {
                        id = R.id.profile_dim_layout;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(R.id.profile_dim_layout, rootView);
                        if (constraintLayout != null) {
                            id = R.id.profile_dim_view;
                            // The dim view must be present for the binding to succeed, but it is
                            // not kept in a field.
                            if ((RoundedImageView) ViewFinder.findChildViewById(R.id.profile_dim_view, rootView) != null) {
                                id = R.id.profile_image;
                                RoundedImageView roundedImageView = (RoundedImageView) ViewFinder.findChildViewById(R.id.profile_image, rootView);
                                if (roundedImageView != null) {
                                    // The cast assumes the layout's root element is a
                                    // ConstraintLayout.
                                    return new HolderAllcardToYouCardBinding((ConstraintLayout) rootView, textView, textView2, appCompatImageView, appCompatImageView2, constraintLayout, roundedImageView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its resource name, so a missing card_voice is
        // reported by name rather than by number.
        ErrorReporter.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        // Reached only if the fail call returns normally; the caller then receives null.
        return null;
    }
}
