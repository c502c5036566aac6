/*
 * View binding for a card layout with heart and reject buttons, a heart animation and a
 * ViewPager2. inflate builds the layout without attaching it, then looks up each required child by
 * ID in a fixed order. It wraps the views in a binding only when every lookup succeeds, and
 * otherwise reports the first missing ID. getRoot returns the top ConstraintLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.DorvaLia.R;
import com.airbnb.lottie.LottieAnimationView;
import com.dorvalia.designsystem.component.DorvaLiaButton;
import androidx.viewbinding.ViewBindings;

/**
 * The type Interested card view holder binding.
 */
public final class InterestedCardViewHolderBinding implements androidx.viewbinding.ViewBinding {

    /**
     * The root view.
     */
    public final ConstraintLayout rootView;


    /**
     * The Heart button.
     */
    public final DorvaLiaButton heartButton;


    /**
     * The Heart lottie.
     */
    public final LottieAnimationView heartLottie;


    /**
     * The Reject button.
     */
    public final DorvaLiaButton rejectButton;


    /**
     * The View pager.
     */
    public final ViewPager2 viewPager;


    /**
     * The constructor checks nothing, so only inflate ensures that every field is non-null.
     */
    public InterestedCardViewHolderBinding(
            ConstraintLayout rootView,
            DorvaLiaButton heartButton,
            LottieAnimationView heartLottie,
            DorvaLiaButton rejectButton,
            ViewPager2 viewPager
    ) {
        this.rootView = rootView;
        this.heartButton = heartButton;
        this.heartLottie = heartLottie;
        this.rejectButton = rejectButton;
        this.viewPager = viewPager;
    }


    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static InterestedCardViewHolderBinding inflate(
            LayoutInflater inflater, ViewGroup parent
    ) {
        // Passing false leaves the view unattached; the parent only supplies the layout
        // parameters.
        View rootView = inflater.inflate(
                R.layout.all_card_interested_view_holder, parent, false);


        // id is reassigned before each lookup so that, when a lookup fails, it still names the
        // missing view for the error message below.
        int id = R.id.heart;
        DorvaLiaButton heartButton = (DorvaLiaButton) ViewBindings.findChildViewById(rootView, id);


        if (heartButton != null) {
            id = R.id.heart_lottie;
            LottieAnimationView heartLottie = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);

            if (heartLottie != null) {
                // layout_buttons must exist for the binding to succeed, although it is not kept as
                // a field.
                id = R.id.layout_buttons;
                ConstraintLayout layoutButtons = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);


                if (layoutButtons != null) {
                    id = R.id.reject;
                    DorvaLiaButton rejectButton = (DorvaLiaButton) ViewBindings.findChildViewById(rootView, id);


                    if (rejectButton != null) {
                        id = R.id.view_pager;
                        ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);

                        if (viewPager != null) {
                            // The root cast requires the layout's top view to be a
                            // ConstraintLayout; otherwise it throws ClassCastException.
                            return new InterestedCardViewHolderBinding((ConstraintLayout) rootView, heartButton, heartLottie, rejectButton, viewPager);
                        }
                    }
                }
            }
        }
        // getResourceName turns the int ID into a readable name. A missing reject button, for
        // example, gives a message ending in id/reject.
        ErrorReporter.report("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
        // Reached only when a view is missing; callers then get null if ErrorReporter.report returns.
        return null;
    }
}
