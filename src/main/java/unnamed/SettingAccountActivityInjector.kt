package unnamed

import com.norlanor.presenter.setting.SettingAccountActivity

/** What the activity component does for the account settings. */
interface SettingAccountActivityInjector {
    fun injectSettingAccountActivity(settingAccountActivity: SettingAccountActivity)
}
