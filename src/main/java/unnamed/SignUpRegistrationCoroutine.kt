/*
 * Suspends until the given deferred string is ready, then stores it as adId in the view model's
 * registration cache.
 */
package unnamed

import com.norlanor.dorvalia.preference.RegistrationCache
import com.norlanor.presenter.photo.ProfilePhotoRegistrationViewModel
import kotlinx.coroutines.Deferred

class SignUpRegistrationCoroutine(
    val viewModel: ProfilePhotoRegistrationViewModel,
) {
    suspend operator fun invoke(task: Deferred<String>) {
        val cache: RegistrationCache =
            viewModel.registrationCache
        // If the deferred fails, await throws and adId keeps its old value.
        cache.adId = task.await()
    }
}
