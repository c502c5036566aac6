/*
 * Static helpers: appendAll writes str2, str3, idx and str4 into the caller's builder in that
 * order, and addToNewComposite attaches a disposable to a freshly created CompositeDisposable.
 */
package unnamed;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.rxkotlin.DisposableKt;

public final class DisposableTextUtils {
   public static void appendAll(int idx, String str2, String str3, String str4, StringBuilder builder) {
      builder.append(str2);
      builder.append(str3);
      builder.append(idx);
      builder.append(str4);
   }

   public static void addToNewComposite(Disposable disposable) {
      CompositeDisposable composite = new CompositeDisposable();
      DisposableKt.addTo(disposable, composite);
   }
}
