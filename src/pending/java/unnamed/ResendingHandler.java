/*
 * Callback that puts the presenter's verification screen into a resending state: the resend-code
 * text stops responding to clicks, shows the resending string and loses one paint flag.
 */
package unnamed;

import com.norlanor.presenter.phone_verification.receive.PhoneNumberVerificationReceivingActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ResendingHandler implements Function1 {

  public final PhoneVerificationPresenter presenter;

  public ResendingHandler(PhoneVerificationPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final Object invoke(Object v1) {
    PhoneNumberVerificationReceivingActivity view = this.presenter.view;
    // A view that was never assigned throws UninitializedPropertyAccessException naming view, so
    // this must run after the presenter's view is set.
    if (view == null) {
      Intrinsics.throwUninitializedPropertyAccessException("view");
      throw null;
    } else {
      view.getBinding().resendCodeText.setClickable(false);
      view.getBinding().resendCodeText.setText((CharSequence) view.getString(com.DorvaLia.R.string.verification_do_not_get_verification_code_resending));
      // Clears only bit 8 of the paint flags; every other flag keeps its value.
      view.getBinding().resendCodeText.setPaintFlags(view.getBinding().resendCodeText.getPaintFlags() & ~8);
      return Unit.INSTANCE;
    }
  }
}
