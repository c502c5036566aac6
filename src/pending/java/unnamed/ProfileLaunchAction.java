/*
 * Opens the photobook profile screen for the user whose index the host state holds, building the
 * intent from the stored context and starting it when invoked.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProfileLaunchAction implements Function0 {
   public final Context context;
   public final ViewContext navigator;
   public final HostState profileSource;

   public ProfileLaunchAction(Context context, ViewContext navigator, HostState profileSource) {
      this.context = context;
      this.navigator = navigator;
      this.profileSource = profileSource;
   }

   @Override
   public final Object invoke() {
      // The index is read on each invoke rather than at construction, so the state's current value
      // decides which user opens.
      int userIdx = ((ProfilePreviewUiState)this.profileSource.getValue()).userIdx;
      Context ctx = this.context;
      boolean isProfile = true;
      String via = "profile";
      boolean isRequester = false;
      // Opens as a profile view, via "profile", not as requester, with a null fifth argument.
      Intent intent = PhotobookIntents.createIntent(ctx, userIdx, isProfile, via, null, isRequester);
      ctx.startActivity(intent);
      return Unit.INSTANCE;
   }
}
