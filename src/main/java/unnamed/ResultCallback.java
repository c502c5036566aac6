/*
 * Callback with a single method that receives a HomeTabsFragment result.
 */
package unnamed;

public interface ResultCallback {
    void onResult(HomeTabsFragment result);
}
