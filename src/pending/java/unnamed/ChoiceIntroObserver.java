package unnamed;

import com.norlanor.presenter.choice.view.intro.ChoiceIntroView;

public final class ChoiceIntroObserver implements ValueObserver {
    public final ChoiceIntroView view;

    public ChoiceIntroObserver(ChoiceIntroView choiceIntroView) {
        this.view = choiceIntroView;
    }

    @Override
    public final void onChanged(Object obj) {
        // Shows the counter in decimal. A null counter value throws when it is unboxed.
        TextBinder.bindText(this.view.binding.countText, String.valueOf(((CounterValue) obj).value.intValue()), 4);
    }
}
