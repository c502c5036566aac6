/*
 * A no-argument callback that first reports an "occupation" event through
 * NewSignUpProfileActivity.trackEvent with the view model and then calls selectIndex(4) on that
 * same view model, so the event is sent before the selection changes.
 */
package unnamed;

import com.norlanor.presenter.signup.renewal.NewSignUpProfileActivity;
import com.norlanor.presenter.signup.renewal.NewSignUpProfileViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OccupationStepAction implements Function0 {
   public final NewSignUpProfileViewModel viewModel;

   public OccupationStepAction(NewSignUpProfileActivity activity, NewSignUpProfileViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      NewSignUpProfileViewModel viewModel = this.viewModel;
      NewSignUpProfileActivity.trackEvent(viewModel, "occupation");
      viewModel.selectIndex(4);
      return Unit.INSTANCE;
   }
}
