package unnamed

import com.norlanor.dorvalia.data.entity.location.RegionConfig

/** The regions a profile's location is picked from (ProviderComponent's region binding). */
interface RegionRepository {
    suspend fun loadRegionConfig(): Result<RegionConfig>
}
