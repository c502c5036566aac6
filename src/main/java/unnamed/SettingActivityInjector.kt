package unnamed

import com.norlanor.presenter.setting.SettingActivity

/** What the activity component does for the settings menu (SettingBaseActivity casts it to this). */
interface SettingActivityInjector {
    fun injectSettingActivity(settingActivity: SettingActivity)
}
