/*
 * Renders each intro-timer update into a ChoiceIntroView. The title is a format string whose
 * placeholder takes the current time count; text styles are then applied, and the title, subtitle
 * and tip views are set.
 */
package unnamed;

import android.text.SpannableStringBuilder;

import androidx.lifecycle.Observer;

import com.norlanor.dorvalia.data.entity.choice.Choice;
import com.norlanor.presenter.choice.view.intro.ChoiceIntroView;

import java.util.Arrays;

public final class IntroTimerObserver implements Observer<Choice.IntroTimer> {
    public final ChoiceIntroView introView;

    public IntroTimerObserver(ChoiceIntroView introView) {
        this.introView = introView;
    }

    @Override
    public final void onChanged(Choice.IntroTimer it) {
        // With a title such as "%d seconds left" and a count of 5 this gives "5 seconds left"; a
        // title whose placeholder cannot take the count throws IllegalFormatException.
        String formattedTitle = String.format(it.getTitle(), Arrays.copyOf(new Object[]{it.getTimeCount()}, 1));
        SpannableStringBuilder styled = new SpannableStringBuilder(formattedTitle);
        StyleSpanApplier.applyTextStyles(styled, it.getTitleTextStyle());
        ViewChoiceIntroBinding introBinding = introView.getBinding();
        introBinding.title.setText(styled);
        introBinding.subTitle.setText(it.getSubTitle());
        introBinding.tip.setText(it.getTip());
    }
}
