/*
 * Fetches the region configuration once. On success it writes the version, the region list and the
 * region found for regionId into the view model's UI state. A failure leaves the state untouched
 * and is only recorded to Crashlytics.
 */
package unnamed

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.norlanor.dorvalia.data.entity.location.RegionConfig
import com.norlanor.dorvalia.data.entity.location.findRegionById
import kotlinx.coroutines.flow.update

class LoadRegionsCoroutine(private val viewModel: EditBasicInfoViewModel, private val regionId: Int) {
    suspend fun loadRegions() {
        val result = viewModel.regionRepository.getRegionConfig()
        result.onSuccess { config: RegionConfig ->
            val (version, _, regions) = config
            val current = regions.findRegionById(regionId)
            // regionModified is true when the found region has a null id or an id other than
            // regionId, e.g. regionId 5 resolving to id 7.
            viewModel.uiState.update {
                it.copy(
                    regionVersion = version,
                    regions = regions,
                    region = current,
                    regionModified = current.id.let { id -> id == null || id != regionId }
                )
            }
        }
        result.exceptionOrNull()?.let {
            Firebase.crashlytics.recordException(it)
        }
    }

}
