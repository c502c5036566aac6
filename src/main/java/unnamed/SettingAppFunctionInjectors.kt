package unnamed

import com.norlanor.presenter.setting.SettingAppFunctionActivity

/** Fills the app function settings' own field (ActivityComponent calls this). */
object SettingAppFunctionInjectors {
    @JvmStatic
    fun injectSearchRepository(activity: SettingAppFunctionActivity, searchRepository: SettingRepository) {
        activity.searchRepository = searchRepository
    }
}
