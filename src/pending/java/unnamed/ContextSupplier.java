/*
 * Supplier that creates a new TrackSelectorEngine from the stored Context on every get call.
 */
package unnamed;

import android.content.Context;

import com.google.common.base.Supplier;

public final class ContextSupplier implements Supplier {
  public final Context context;

  public ContextSupplier(Context context) {
    this.context = context;
  }

  @Override
  public final Object get() {
    return new TrackSelectorEngine(this.context);
  }
}
