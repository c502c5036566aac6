/*
 * A Runnable whose work depends on kind: 0 delivers result code -1 with a new ResultData to a
 * ResultCallbackHost, 1 hands an EglThread to EglThread.d, and any other kind drives the
 * selfie-lab profile screen. That last case either highlights the second profile with an animation
 * and subtitle, or shows the profiles and sends message 4 to the activity's handler.
 */
package unnamed;

import android.content.SharedPreferences;

import com.DorvaLia.R;
import com.norlanor.presenter.selfielab.ui.SelfieLabProfileActivity;

import org.webrtc.EglThread;

public final class DelayedTask implements Runnable {
   public final int kind;
   public final Object target;

   public DelayedTask(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            ResultCallbackHost host = (ResultCallbackHost)this.target;
            host.deliverResult(-1, new ResultData());
            return;
         case 1:
            EglThread.d((EglThread)this.target);
            return;
         default:
            SelfieLabProfileActivity activity = (SelfieLabProfileActivity)this.target;
            // The flag defaults to true when unset; the branch also needs a NormalItemViewHolder
            // at position 1 and at least two profile items, or get throws.
            PreferenceStore store = activity.preferenceStore;
            SharedPreferences prefs = store.getPrefs();
            // Highlight the second profile when it scores higher than the first
            if (prefs.getBoolean("selfie_lab_better_second_profile", true) && activity.recyclerView.findViewHolderForAdapterPosition(1) instanceof NormalItemViewHolder && ((SelfieProfileItem)activity.profileItems.get(0)).score < ((SelfieProfileItem)activity.profileItems.get(1)).score) {
               NormalItemViewHolder holder = (NormalItemViewHolder)activity.recyclerView.findViewHolderForAdapterPosition(1);
               holder.resetAnimation();
               // The animation handler is created once per holder, and the animation view is made
               // visible only then; later runs reuse it.
               if (holder.animationHandler == null) {
                  holder.animationHandler = new AnimationHandler(holder);
                  holder.animationView.setVisibility(0);
               }

               holder.animationHandler.sendEmptyMessage(2);
               activity.subtitleView.setText(activity.getString(R.string.selfie_lab_profile_better_second_subtitle));
               activity.betterSecondShown = true;
               return;
            }

            activity.showProfiles();
            activity.handler.sendEmptyMessage(4);
            return;
      }
   }
}
