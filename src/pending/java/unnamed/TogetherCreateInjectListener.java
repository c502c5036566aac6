/*
 * Injects a TogetherCreateActivity once, when its context first becomes available; injected is set
 * before the generated component is called, so any later callback skips injection.
 */
package unnamed;

import android.content.Context;

import com.norlanor.presenter.together.create.TogetherCreateActivity;

public final class TogetherCreateInjectListener implements ContextAvailableListener {
   public final HiltBaseActivity activity;

   public TogetherCreateInjectListener(HiltBaseActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onContextAvailable(Context context) {
      HiltBaseActivity activity = this.activity;
      // The activity must really be a TogetherCreateActivity, or the cast below throws.
      if (!activity.injected) {
         activity.injected = true;
         ((TogetherCreateActivityInjector) activity.generatedComponent()).injectTogetherCreateActivity((TogetherCreateActivity) activity);
      }

   }
}
