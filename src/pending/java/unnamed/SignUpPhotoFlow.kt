/*
 * A flow of strings built on source. For each upstream item, it waits for a value from the photo
 * view model's navigator and emits that value downstream. The upstream item itself is only cast.
 */
package unnamed

import com.norlanor.presenter.photo.ProfilePhotoRegistrationViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SignUpPhotoFlow(
    val source: FlowCollectionBuilder,
    val photoRegistry: ProfilePhotoRegistrationViewModel,
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(MapFlowCollector<Any?>(collector, photoRegistry))
    }

    class MapFlowCollector<T>(
        val downstream: FlowCollector<String>,
        val photoRegistry: ProfilePhotoRegistrationViewModel,
    ) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            // A value of any other type throws ClassCastException before anything is emitted.
            val result = value as PendingResult

            val navigator = photoRegistry.navigator

            // Suspends here once per upstream item, so each item produces exactly one emitted
            // string.
            val navigationRequest = navigator.awaitValue()
            downstream.emit(navigationRequest)
        }

    }
}
