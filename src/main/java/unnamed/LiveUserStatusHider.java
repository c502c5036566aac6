package unnamed;

import android.view.View;

public final class LiveUserStatusHider implements Runnable {
   public final int kind;
   public final Object target;

   public LiveUserStatusHider(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      Object target = this.target;
      // Any kind hides the live-user overlay as View.INVISIBLE, which keeps its layout space (kind 0, an
      // update(true) of a controller class the tree does not hold, is kept in DeferredAction6Parts).
      switch (this.kind) {
         default:
            ((MainLiveUserViewHolder)target).binding.statusView.setVisibility(View.INVISIBLE);
      }

   }
}
