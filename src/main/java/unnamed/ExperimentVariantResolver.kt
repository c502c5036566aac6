/*
 * Picks the store-discount experiment's variant by matching its key, ignoring case, against
 * fetched experiment data; the default variant is used only when the fetch result is a failure.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.experiment.Experiments

class ExperimentVariantResolver(private val repository: LinkRepository) {

    suspend fun resolveVariant(experiment: Experiments.StoreDiscount): Any? {
        return repository
                .fetch()
                .map { experimentData ->
                    val variantKey = experimentData.experiments.find { data ->
                        data.expKey.equals(experiment.key, true)
                    }?.variantKey
                    // A key with no match reaches parseVariant as null.
                    experiment.parseVariant(variantKey)
                }.getOrDefault(experiment.defaultVariant)
    }
}
