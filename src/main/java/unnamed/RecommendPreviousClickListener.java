/*
 * Click listener that captures a recommendation UI state and its view, then hands both to the
 * view's static handleState on every click; the clicked View argument is ignored.
 */
package unnamed;

import android.view.View;

import com.norlanor.presenter.choice.view.recommend.ChoiceRecommendView;

public final class RecommendPreviousClickListener implements View.OnClickListener {
    public final ChoiceViewModel.RecommendUiState item;
    public final ChoiceRecommendView view;

    public RecommendPreviousClickListener(ChoiceViewModel.RecommendUiState recommendUiState, ChoiceRecommendView choiceRecommendView) {
        this.item = recommendUiState;
        this.view = choiceRecommendView;
    }

    @Override
    public final void onClick(View view2) {
        ChoiceRecommendView.handleState(this.item, this.view);
    }
}
