package unnamed;

import android.net.ConnectivityManager;

public final class NetworkUtils {
  /**
   * Returns whether the active network is metered.
   */
  @Deprecated
  public static boolean isMetered(ConnectivityManager connectivityManager) {
    // Reflects only the active network; other connected networks are not considered.
    return connectivityManager.isActiveNetworkMetered();
  }
}
