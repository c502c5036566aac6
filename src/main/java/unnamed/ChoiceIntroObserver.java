/*
 * Shows each countdown value in the intro view's count text; every event is cast to
 * CountdownEvent.Started, so only Started events may reach onChanged.
 */
package unnamed;

import androidx.lifecycle.Observer;
import com.norlanor.presenter.choice.view.intro.ChoiceIntroView;

public final class ChoiceIntroObserver implements Observer<CountdownEvent<Integer>> {
    public final ChoiceIntroView view;

    public ChoiceIntroObserver(ChoiceIntroView choiceIntroView) {
        this.view = choiceIntroView;
    }

    @Override
    public final void onChanged(CountdownEvent<Integer> obj) {
        this.view.getBinding().countText.setText(String.valueOf(((CountdownEvent.Started<Integer>) obj).getValue().intValue()));
    }
}
