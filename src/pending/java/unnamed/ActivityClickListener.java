/*
 * A click listener shared by two activities, where kind chooses the action: 0 makes the target
 * update its gender selection with true, and any other value finishes it.
 */
package unnamed;

import android.view.View;

import com.norlanor.presenter.signup.profile.SignUpProfileActivity;
import com.norlanor.presenter.sologram.main.SologramMainActivity;

public final class ActivityClickListener implements View.OnClickListener {
   public final int kind;
   public final BaseComponentActivity target;

   public ActivityClickListener(BaseComponentActivity target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      // The cast follows kind, so a target of the wrong activity type for its kind throws
      // ClassCastException on click.
      switch (this.kind) {
         case 0: {
            SignUpProfileActivity activity = (SignUpProfileActivity)this.target;
            int state = SignUpProfileActivity.DEFAULT_STATE;
            activity.updateGenderSelection(true);
            return;
         }
         default: {
            SologramMainActivity activity = (SologramMainActivity)this.target;
            int code = SologramMainActivity.DEFAULT_CODE;
            activity.finish();
            return;
         }
      }
   }
}
