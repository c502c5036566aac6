package unnamed

import com.norlanor.dorvalia.data.entity.location.LocationManifest
import com.norlanor.dorvalia.data.entity.setting.AppSettings
import java.util.concurrent.CancellationException

/** The region options' manifest, loaded ahead of the sign-up profile's region picker (region/manifest). */
object ProfileOptionRepository {
    /** The last manifest the server gave; null until one arrived. */
    @Volatile
    var manifest: LocationManifest? = null
        private set

    /** Loads the manifest; a failed request keeps the one held. */
    suspend fun preload() {
        try {
            manifest = RetrofitCreator.create(GsonProvider.retrofit, RegionApi::class.java).getManifest()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/** The app settings of setting/init, refreshed by the screens that show them. */
object AppSettingRepository {
    /** The last settings the server gave; null until they arrived. */
    @Volatile
    var settings: AppSettings? = null
        private set

    /** Asks the server again; a failed request keeps the settings held. */
    suspend fun refresh() {
        try {
            RetrofitCreator.create(GsonProvider.retrofit, SettingApi::class.java).getAppSettings().data?.let { settings = it }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
