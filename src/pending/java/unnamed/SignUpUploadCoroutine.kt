/*
 * Converts every selected photo that has a URI into a file on the IO dispatcher, then either signs
 * up with the files or reports failure. A loading flag is set before the conversion loop and
 * blocks overlapping runs. Each conversion failure is logged to Crashlytics and remembered.
 * Cancellation clears loading and is rethrown. signUp is called with the user ID and the non-null
 * files only when no conversion failed. Otherwise loading is cleared, a toast is shown and the
 * failed photos are removed.
 */
package unnamed

import com.DorvaLia.R
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.norlanor.presenter.photo.ProfilePhotoRegistrationActivity
import java.io.File
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SignUpUploadCoroutine(private val activity: ProfilePhotoRegistrationActivity) {
    private var failedItems = ArrayList<SelectPhotoUiState>()
    private val registrationActivity = activity
    private lateinit var iterator: Iterator<SelectPhotoUiState>
    private lateinit var current: SelectPhotoUiState
    private var files = ArrayList<File?>()

    internal suspend operator fun invoke() {
        // A run already in progress makes this call return without doing anything.
        if (registrationActivity.viewModel.uiState.value.isLoading) {
            return
        }
        registrationActivity.viewModel.setLoading(true)
        failedItems = ArrayList()
        // Photos without a URI are skipped entirely, so they are neither converted nor counted as
        // failures.
        val items = registrationActivity.viewModel.photos.value.filter { it.uri != null }
        files = ArrayList(items.size)
        iterator = items.iterator()
        while (iterator.hasNext()) {
            current = iterator.next()
            // A conversion that returns null without throwing adds null to files, which
            // filterNotNull later drops, and it is not counted as failed.
            kotlin.runCatching { withContext(Dispatchers.IO) { UploadFileCoroutine(current, registrationActivity)() } }
                .getOrElse { e ->
                    if (e is CancellationException) {
                        registrationActivity.viewModel.setLoading(false)
                        throw e
                    }
                    Firebase.crashlytics.log("Decode Image Failed")
                    Firebase.crashlytics.recordException(e)
                    failedItems.add(current)
                    null
                }
                .let(files::add)
        }
        // This branch does not clear loading itself before calling signUp.
        if (failedItems.isEmpty()) {
            registrationActivity.viewModel.also { uploadViewModel ->
                uploadViewModel.signUp(
                    registrationActivity.viewModel.signUpRepository.getUserId().orEmpty(),
                    files.filterNotNull(),
                )
            }
        } else {
            registrationActivity.viewModel.setLoading(false)
            registrationActivity.toaster.show(
                registrationActivity.resources.getString(R.string.signup_profile_image_upload_fail),
                bottomMargin = dpToPx(68),
            )
            // Removing the failed photos leaves only the ones that converted for another attempt.
            for (photo in failedItems) {
                registrationActivity.viewModel.removePhoto(photo)
            }
        }
    }
}
