package unnamed

import com.norlanor.presenter.setting.SettingActivity

/** Fills the settings menu's own fields (ActivityComponent calls these). */
object SettingInjectors {
    @JvmStatic
    fun injectSessionStore(activity: SettingActivity, sessionStore: LocaleSource) {
        activity.sessionStore = sessionStore
    }

    @JvmStatic
    fun injectSearchRepository(activity: SettingActivity, searchRepository: SettingRepository) {
        activity.searchRepository = searchRepository
    }
}
