package vg

import com.norlanor.dorvalia.data.entity.setting.AppSettings

interface SplashRepository {
    /** The app settings of setting/init. */
    suspend fun getAppSettings(): AppSettings
}
