/*
 * Click listener for a recommended user: it captures the recommend UI state, the user and the
 * ChoiceRecommendView when built, and on each click hands all three to
 * ChoiceRecommendView.handleUserClick, ignoring the clicked View itself.
 */
package unnamed;

import android.view.View;

import com.norlanor.dorvalia.data.entity.choice.Choice;
import com.norlanor.presenter.choice.view.recommend.ChoiceRecommendView;

public final class RecommendClickListener implements View.OnClickListener {
   public final ChoiceViewModel.RecommendUiState uiState;
   public final Choice.Recommend.User user;
   public final ChoiceRecommendView view;

   public RecommendClickListener(ChoiceViewModel.RecommendUiState uiState, Choice.Recommend.User user, ChoiceRecommendView view) {
      this.uiState = uiState;
      this.user = user;
      this.view = view;
   }

   @Override
   public final void onClick(View clicked) {
      Choice.Recommend.User user = this.user;
      ChoiceRecommendView view = this.view;
      ChoiceRecommendView.handleUserClick(uiState, user, view);
   }
}
