/*
 * Uploads the chosen profile photos and registers the returned strings with the profile, reporting
 * the outcome as events on the view model. invoke marks the view model as submitting and runs
 * CollectUploadResults, which starts one async upload per unnamed slot that has a Uri. Each upload
 * resolves the Uri to a File on DefaultStyles.dispatcher before sending it. The collected list
 * goes to uploadRepository.updatePhotos, and each outcome becomes an event or a toast before
 * submitting is cleared.
 */
package com.norlanor.presenter.photo

import android.net.Uri
import com.DorvaLia.R
import com.norlanor.presenter.photo.PhotoUploadSource.ErrorEffect
import com.norlanor.presenter.photo.PhotoUploadSource.HttpErrorEffect
import com.norlanor.presenter.photo.ProfilePhotoRegistrationEvent.PhotoUpdatedEvent
import com.norlanor.presenter.photo.ProfilePhotoRegistrationEvent.ToastMessageEvent
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import unnamed.ApiErrorException
import unnamed.DefaultStyles
import unnamed.SelectPhotoUiState
import unnamed.UriFileResolver

class UpdateProfilePhotosCoroutine(
    private val viewModel: ProfilePhotoRegistrationViewModel
) {

    suspend operator fun invoke() {
        viewModel.setSubmitting(true)

        // Cancellation is propagated; any other failure becomes a failed result.
        val uploaded = try {
            // Any exception escaping CollectUploadResults, including one from a single slot's
            // upload, lands here as a failure.
            Result.success(CollectUploadResults(viewModel).invoke())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }

        with(viewModel) {
            uploaded.onSuccess { filePaths ->
                uploadRepository.updatePhotos(filePaths)
                    .onSuccess { accessToken ->
                        events.emit(PhotoUpdatedEvent)
                        // PhotoUpdatedEvent is emitted either way; only a non-null token is pushed
                        // into uploadSession.
                        if (accessToken != null) {
                            uploadSession.emit(accessToken)
                        }
                    }
                    .onFailure { error ->
                        if (error is ApiErrorException) {
                            // ApiErrorException supplies its own errorMessage; other errors fall
                            // back to message, then to a fixed text.
                            events.emit(ToastMessageEvent(error.errorMessage))
                        } else {
                            events.emit(ToastMessageEvent(error.message ?: "Unknown error"))
                        }
                    }
            }.onFailure {
                // Collection failures show a fixed resource string, not the exception's message.
                events.emit(ToastMessageEvent(resources.getString(R.string.signup_profile_image_upload_fail)))
            }
        }

        viewModel.setSubmitting(false)
    }

    private class ResolveUriToFile(
        private val viewModel: ProfilePhotoRegistrationViewModel,
        private val uri: Uri
    ) {

        fun run(): File = UriFileResolver.resolve(viewModel.resources, uri)
    }

    private class PrepareAndUploadFile(
        private val viewModel: ProfilePhotoRegistrationViewModel,
        private val slot: SelectPhotoUiState
    ) {

        suspend fun run(): String {
            val file = withContext(DefaultStyles.dispatcher) {
                // The !! holds because CollectUploadResults only builds this for slots whose uri
                // is non-null.
                ResolveUriToFile(viewModel, slot.uri!!).run()
            }
            return viewModel.photoUploader.uploadProfilePhoto(viewModel.preferences.savedToken(), file)
        }
    }

    private class CollectUploadResults(
        private val viewModel: ProfilePhotoRegistrationViewModel
    ) {

        /**
         * coroutineScope waits for every async child, and a failing child cancels its siblings and
         * rethrows here.
         */
        suspend fun invoke(): List<String> = coroutineScope {
            viewModel.photoSlots.value
                .filter { it.uri != null }
                .map { slot ->
                    if (slot.name.isEmpty()) {
                        HttpErrorEffect(
                            async {
                                PrepareAndUploadFile(viewModel, slot).run()
                            }
                        )
                    } else {
                        ErrorEffect(slot.name)
                    }
                }
                .map { it.run() }
        }
    }
}
