package unnamed;

public final class DeferredAction6 implements Runnable {
   public final int kind;
   public final Object target;

   public DeferredAction6(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      Object target = this.target;
      // Kind 0 calls update(true) on a controller. Any other kind hides the live-user overlay as
      // View.INVISIBLE (4), which keeps its layout space.
      switch (kind) {
         case 0:
            ((UpdatableController)target).update(true);
            break;
         default:
            ((MainLiveUserViewHolder)target).binding.statusView.setVisibility(4);
      }

   }
}
