package unnamed

import com.norlanor.dorvalia.data.entity.setting.AppVersion

object AppBadgeManager {
    /** The app version info of the last settings read at start. */
    var selectedAppVersion: AppVersion? = null

    /** The application component's entry point to the my-info source. */
    interface SettingsProvider {
        fun getSettings(): MyInfoSource
    }
}
