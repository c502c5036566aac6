package unnamed;

import android.os.Trace;
import android.view.View;
import kotlin.Unit;

/**
 * Hides a View and resets its alpha (kind 1). Kind 0, the content capture change check, waits in
 * ContentCaptureRunnableParts.
 */
public final class ContentCaptureRunnable implements Runnable {
   public final int kind;
   public final Object target;

   public ContentCaptureRunnable(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      Object target = this.target;
      switch (kind) {
         default: {
            View view = (View) target;
            // 8 is View.GONE. Alpha is restored so the view is fully opaque when shown again.
            view.setVisibility(8);
            view.setAlpha(1.0F);
            return;
         }
      }
   }
}
