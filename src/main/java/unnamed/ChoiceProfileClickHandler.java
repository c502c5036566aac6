/*
 * Handles a tap on a choice profile view. A tap counts only while the view is not animating and is
 * clickable. It then marks the view as animating and transitioning and runs the view's optional
 * callbacks. It swaps the info and button for a cover with a check animation. It posts the
 * selection of the captured user to the view 200 ms later, then logs the pick event.
 */
package unnamed;

import android.view.View;

import com.norlanor.dorvalia.data.entity.choice.Choice;
import com.norlanor.presenter.choice.view.select.ChoiceMainProfileView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ChoiceProfileClickHandler implements Function1 {
    public final ChoiceMainProfileView profileView;
    public final Choice.User user;

    public ChoiceProfileClickHandler(Choice.User user, ChoiceMainProfileView view) {
        this.profileView = view;
        this.user = user;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        ChoiceMainProfileView choiceMainProfileView = this.profileView;
        ViewChoiceMainProfileBinding binding = choiceMainProfileView.binding;
        // Both flags are read from the view, so a tap during a running animation or while clicks
        // are disabled changes nothing and still returns Unit.
        if (!choiceMainProfileView.isAnimating.get() && choiceMainProfileView.clickable.get()) {
            choiceMainProfileView.isAnimating.set(true);
            choiceMainProfileView.isTransitioning.set(true);
            Function0 onSelected = choiceMainProfileView.stopTimer;
            if (onSelected != null) {
                onSelected.invoke();
            }
            // A pick stops the countdown and disables the other profile; the selection is reported below.
            Function0 onPassed = choiceMainProfileView.disableOtherView;
            if (onPassed != null) {
                onPassed.invoke();
            }
            binding.info.setVisibility(View.INVISIBLE);
            binding.button.setVisibility(View.INVISIBLE);
            binding.cover.setVisibility(View.VISIBLE);
            binding.coverCheck.startAnimation(choiceMainProfileView.scaleFadeInAnimation);
            choiceMainProfileView.postDelayed(new ChoiceMainProfileView.ProfileSelectedRunnable(this.user, choiceMainProfileView), 200L);
            AnalyticsLogger.logEventName("choice_pick");
        }
        return Unit.INSTANCE;
    }
}
