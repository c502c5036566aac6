package unnamed

import com.norlanor.dorvalia.data.entity.location.FindAddress
import com.norlanor.dorvalia.data.entity.location.RegionConfig
import io.reactivex.Completable

/** Regions and the address of a place (ProviderComponent id 61, RegionRepositoryImpl). */
interface AddressFinder {
    fun updatePermissionState(dateTime: Int): Completable
    suspend fun findAddress(latitude: Double, longitude: Double): Result<FindAddress>
    suspend fun syncRegionFiles(): Result<Unit>
    suspend fun getRegionConfig(): Result<RegionConfig>
}

/** The name MainActivity knows AddressFinder by. */
typealias LocationRepository = AddressFinder

/** The name EditBasicInfoViewModel knows AddressFinder by. */
typealias RegionRepository = AddressFinder
