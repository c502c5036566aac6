package unnamed

import com.norlanor.dorvalia.data.entity.experiment.ExperimentsData

/** The user's experiment assignments (ProviderComponent id 18, SafeDataFetcher over LinkApi). */
interface LinkRepository {
    suspend fun fetch(): Result<ExperimentsData>
}
