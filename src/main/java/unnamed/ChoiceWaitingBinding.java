/*
 * Holds the views of a waiting screen layout (the root ConstraintLayout, a text view for the
 * remaining text and a ChoiceWaitingRemainTimeView), each set once by the constructor and exposed
 * as a final field.
 */
package unnamed;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norlanor.presenter.choice.view.waiting.ChoiceWaitingRemainTimeView;

public final class ChoiceWaitingBinding {
    public final ConstraintLayout root;
    public final TextView remainingText;
    public final ChoiceWaitingRemainTimeView timeView;

    public ChoiceWaitingBinding(ConstraintLayout constraintLayout, TextView textView, ChoiceWaitingRemainTimeView choiceWaitingRemainTimeView) {
        this.root = constraintLayout;
        this.remainingText = textView;
        this.timeView = choiceWaitingRemainTimeView;
    }
}
