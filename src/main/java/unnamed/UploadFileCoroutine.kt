/*
 * Converts the selected photo's URI into a file through the activity, and yields null when the
 * photo has no URI.
 */
package unnamed

import com.norlanor.presenter.photo.ProfilePhotoRegistrationActivity

internal class UploadFileCoroutine(
    private val selected: SelectPhotoUiState,
    private val activity: ProfilePhotoRegistrationActivity,
) {
    internal suspend operator fun invoke() = selected.uri?.let { activity.uriToFile(it) }
}
