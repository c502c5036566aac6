package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

public final class AppContextProviders {
  /** The Application behind the module's context, unwrapping context wrappers. */
  public static Application provideApplication(AppContextModule module) {
    Context context = module.context;
    while (!(context instanceof Application) && context instanceof ContextWrapper) {
      Context base = ((ContextWrapper) context).getBaseContext();
      if (base == null || base == context) {
        break;
      }
      context = base;
    }
    if (context instanceof Application) {
      return (Application) context;
    }
    return (Application) module.context.getApplicationContext();
  }
}
