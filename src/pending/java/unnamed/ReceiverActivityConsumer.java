/*
 * Rx consumer with two behaviours chosen by type. Type 0 passes each value to a ValueHandler. Any
 * other type ignores the value and calls submitCode on a PhoneNumberVerificationReceivingActivity.
 * The receiver must match its type, or the cast throws ClassCastException.
 */
package unnamed;

import com.norlanor.presenter.phone_verification.receive.PhoneNumberVerificationReceivingActivity;

import io.reactivex.functions.Consumer;

public final class ReceiverActivityConsumer implements Consumer {
   public final int type;
   public final Object receiver;

   public ReceiverActivityConsumer(Object receiver, int type) {
      this.type = type;
      this.receiver = receiver;
   }

   @Override
   public final void accept(Object value) {
      switch(this.type) {
      case 0:
         ((ValueHandler)this.receiver).invoke(value);
         break;
      default: {
         PhoneNumberVerificationReceivingActivity activity = (PhoneNumberVerificationReceivingActivity)this.receiver;
         int defaultValue = PhoneNumberVerificationReceivingActivity.defaultValue;
         activity.submitCode();
         break;
      }
      }

   }
}
