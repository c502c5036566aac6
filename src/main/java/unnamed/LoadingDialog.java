/*
 * A dialog built on GuardedDialog whose Builder keeps the dialog and a Lottie animation view.
 * dismissIfAlive dismisses the held dialog unless the builder's context is an Activity that is
 * finishing, and does nothing while no dialog is held.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;

public final class LoadingDialog extends GuardedDialog {
   public LoadingDialog(Context context) {
      super(context);
   }

   public static final class Builder extends GuardedDialog.Builder {
      public LoadingDialog dialog;
      public LottieAnimationView lottieView;

      public Builder(Context context) {
         super(context);
      }

      public final void dismissIfAlive() {
         Context context = this.context;
         if (!(context instanceof Activity) || !((Activity)context).isFinishing()) {
            GuardedDialog dialog = this.dialog;
            if (dialog != null) {
               dialog.dismiss();
            }
         }

      }
   }
}
