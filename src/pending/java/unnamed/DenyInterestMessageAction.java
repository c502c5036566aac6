/*
 * Records the denial in preferences, then tells the view model which position was denied,
 * returning Unit.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DenyInterestMessageAction implements Function0 {
   public final ExecuteMainLandingFragment fragment;
   public final int position;

   public DenyInterestMessageAction(ExecuteMainLandingFragment fragment, int position) {
      this.fragment = fragment;
      this.position = position;
   }

   @Override
   public final Object invoke() {
      SharedPreferenceInjector preferences = this.fragment.getPreferenceInjector();
      // The preference is written before the view model is told.
      preferences.putBoolean("is_show_interest_message_denied", false);
      ExploreActionSubViewModel viewModel = this.fragment.getViewModel();
      viewModel.onInterestMessageDenied(this.position);
      return Unit.INSTANCE;
   }
}
