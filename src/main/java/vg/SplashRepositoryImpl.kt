package vg

import com.norlanor.dorvalia.data.entity.setting.AppSettings
import javax.inject.Inject
import unnamed.SettingApi

class SplashRepositoryImpl @Inject constructor(private val api: SettingApi) : SplashRepository {
    /** A reply without data gives the default settings, which offer no update. */
    override suspend fun getAppSettings(): AppSettings = api.getAppSettings().data ?: AppSettings()
}
