package unnamed

import com.norlanor.presenter.setting.SettingAccountActivity

/** Fills the account settings' own field (ActivityComponent calls this). */
object SettingAccountInjectors {
    @JvmStatic
    fun injectSearchRepository(activity: SettingAccountActivity, searchRepository: SettingRepository) {
        activity.searchRepository = searchRepository
    }
}
