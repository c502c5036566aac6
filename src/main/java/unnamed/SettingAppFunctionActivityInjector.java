/*
 * Declares a single call that takes a SettingAppFunctionActivity to be injected.
 */
package unnamed;

import com.norlanor.presenter.setting.SettingAppFunctionActivity;

public interface SettingAppFunctionActivityInjector {
    void injectSettingAppFunctionActivity(SettingAppFunctionActivity activity);
}
