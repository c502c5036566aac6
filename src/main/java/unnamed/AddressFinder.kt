package unnamed

import com.norlanor.dorvalia.data.entity.location.FindAddress

/** The region of a place on the map (ProviderComponent's address binding). */
interface AddressFinder {
    suspend fun findAddress(latitude: Double, longitude: Double): Result<FindAddress>
}
