/*
 * Function0 that runs one of two jobs, fixed by the constructor used. The sign-up constructor
 * makes invoke record a "smoking" event for the view model and move it to step 10. The emitter
 * constructor makes invoke map the emitter's current value through ResultMapper.
 */
package unnamed;

import com.norlanor.presenter.signup.renewal.NewSignUpProfileActivity;
import com.norlanor.presenter.signup.renewal.NewSignUpProfileViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SignUpTask implements Function0 {
  public final int kind;
  public final Object source;

  /**
   * Only the view model is stored, and kind 0 routes invoke to the sign-up job.
   */
  public SignUpTask(NewSignUpProfileActivity activity, NewSignUpProfileViewModel viewModel) {
    this.kind = 0;
    this.source = viewModel;
  }

  public SignUpTask(ResultEmitter emitter) {
    this.kind = 1;
    this.source = emitter;
  }

  @Override
  public final Object invoke() {
    int kind = this.kind;
    Object source = this.source;
    switch (kind) {
      case 0: {
        NewSignUpProfileViewModel viewModel = (NewSignUpProfileViewModel) source;
        NewSignUpProfileActivity.trackEvent(viewModel, "smoking");
        viewModel.showStep(10);
        return Unit.INSTANCE;
      }
      default:
        // The mapped result must be a MappedResult.Value; any other type throws
        // ClassCastException.
        return (MappedResult.Value) ResultMapper.map(((ResultEmitter) source).getValue());
    }
  }
}
