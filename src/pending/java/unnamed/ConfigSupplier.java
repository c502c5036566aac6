/*
 * A no-argument Kotlin function that reads AppBadgeManager.lazyPreferences on each call and
 * returns that settings provider's getSettings() result.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

public final class ConfigSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return ((AppBadgeManager.SettingsProvider) AppBadgeManager.lazyPreferences.getValue()).getSettings();
    }
}
