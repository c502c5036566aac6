package unnamed

import com.norlanor.dorvalia.preference.RegistrationCache
import com.norlanor.presenter.photo.ProfilePhotoRegistrationViewModel

class SignUpRegistrationCoroutine(
    val viewModel: ProfilePhotoRegistrationViewModel,
) {
    /**
     * Suspends until the task yields the ad ID, then caches it.
     */
    suspend operator fun invoke(task: PendingResult<String>) {
        val cache: RegistrationCache =
            viewModel.registrationCache
        cache.setAdId(task.await())
    }
}
