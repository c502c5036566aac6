package unnamed;

import android.content.Context;

/** Holds the application context for the bindings that need one. */
public final class AppContextModule {
  public final Context context;

  public AppContextModule(Context context) {
    this.context = context;
  }
}
