/*
 * Backs the sign-up photo step: six photo slots, restored from navigation args and clearable one
 * by one, and the final sign-up that uploads the chosen files. photoSlots and uiState are state
 * flows the screen reads. One-off events go through _events, which the handlers and
 * SignUpCompleteCollector emit into directly, each also clearing isSubmitting.
 */
package com.norlanor.presenter.photo

import android.content.Context
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.norlanor.dorvalia.preference.RegistrationCache
import com.norlanor.presenter.photo.model.UploadedPhoto
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.android.awaitFrame
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.AirbridgeTracker
import androidx.lifecycle.ViewModel
import unnamed.ConfigStorage
import unnamed.EventBus
import unnamed.FeatureFlagState
import unnamed.FindIdRepository
import unnamed.ImageCompressor
import unnamed.LocaleSource
import unnamed.MyProfileRepository
import unnamed.ProfilePhotoState
import unnamed.PushTokenRegistrar
import unnamed.SelectPhotoUiState
import unnamed.SignUpContinuation
import unnamed.SignUpRegistrationCoroutine
import unnamed.UserApi

class ProfilePhotoRegistrationViewModel(
    navArgs: SavedStateHandle,
    val resources: Context,
    val photoUploader: FindIdRepository,
    val photoPicker: UserApi,
    val uploadRepository: MyProfileRepository,
    val imageCompressor: ImageCompressor,
    val userRepository: FeatureFlagState,
    val preferences: ConfigStorage,
    val analytics: PushTokenRegistrar,
    val sessionStore: LocaleSource,
    val uploadSession: EventBus,
    val navigator: AirbridgeTracker,
) : ViewModel() {

    private val args: SavedStateHandle = navArgs

    /**
     * Puts filled slots before empty ones: false sorts before true, and sortWith is stable, so [A,
     * empty, B] becomes [A, B, empty].
     */
    class EmptySlotLastComparator : Comparator<SelectPhotoUiState> {
        override fun compare(a: SelectPhotoUiState, b: SelectPhotoUiState): Int =
            compareValues(a.uri == null, b.uri == null)
    }

    /**
     * Six slots, all empty at first; the list is replaced whole each time, so the state flow sees
     * a new value.
     */
    val photoSlots =
        MutableStateFlow((1..6).map { SelectPhotoUiState() }.toList())

    /**
     * A cache passed in navigation args wins; the stored one is read only when none was passed.
     */
    val registrationCache: RegistrationCache =
        args.get<RegistrationCache>("EXTRA_REGISTRATION_CACHE") ?: preferences.getRegistrationCache()

    val uiState = MutableStateFlow(ProfilePhotoState(false, false))

    /**
     * No replay or buffer: an event emitted while nothing collects is dropped.
     */
    val _events = MutableSharedFlow<PhotoEvent>()
    val events = _events.asSharedFlow()

    private val extraImages = args.get<List<UploadedPhoto>>("extra_images") ?: emptyList()

    val initiallyEmpty = extraImages.isEmpty()

    init {
        uiState.update { state -> state.copy(isEmpty = initiallyEmpty) }
        if (extraImages.isNotEmpty()) {
            val restored = photoSlots.value.toMutableList().apply {
                // Item i fills slot i, so more than six items would make set throw.
                extraImages.forEachIndexed { index, item ->
                    set(index, SelectPhotoUiState(Uri.parse(item.uri), item.name))
                }
            }
            photoSlots.value = restored
        }
        // Runs after the restore so restored photos count toward the two the hint needs.
        showDraggableMessage()
        // The device's advertising id goes with the sign-up (none without Play services: empty).
        viewModelScope.launch {
            SignUpRegistrationCoroutine(this@ProfilePhotoRegistrationViewModel)(async(Dispatchers.IO) {
                try { AdvertisingIdClient.getAdvertisingIdInfo(resources).id.orEmpty() } catch (e: Exception) { "" }
            })
        }
    }

    fun removePhoto(photo: SelectPhotoUiState) {
        val slots = photoSlots.value.toMutableList()
        // Found by equality; only the first match is cleared, and an unknown photo changes
        // nothing.
        val index = slots.indexOf(photo)
        if (index == -1) return
        slots[index] = SelectPhotoUiState()
        // Removing B from [A, B, C, …] gives [A, empty, C], which sorts to [A, C, empty], keeping
        // photos packed at the front.
        slots.sortWith(EmptySlotLastComparator())
        photoSlots.value = slots
        uiState.update { it.copy(isEmpty = slots.all { slot -> slot.uri == null }) }
    }

    /**
     * The sign-up's last step: /user/signup_new with the registration cache (the new account's token kept, its
     * user saved), the photos uploaded under that token, then its profile loaded; the screen hears UserSignedUp, or a failure toast.
     */
    fun signUp(files: List<File>) {
        setSubmitting(true)
        viewModelScope.launch {
            val token = try {
                // A null token becomes an empty string, and the uploads still run with it.
                photoUploader.signUp(registrationCache).also { SignUpContinuation(this@ProfilePhotoRegistrationViewModel)(it) }.token.orEmpty()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // A sign-up failure ends the coroutine here, so no photo upload is tried.
                return@launch SignUpFailureHandler(this@ProfilePhotoRegistrationViewModel).handle(e)
            }
            try {
                // Files upload one at a time in list order; the first failure skips the rest and
                // the profile load and lands in PhotoUploadFailureHandler.
                files.forEach { photoUploader.uploadProfilePhoto(token, it) }
                SignUpCompleteCollector(this@ProfilePhotoRegistrationViewModel).collect(photoUploader.upload(token))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                PhotoUploadFailureHandler(this@ProfilePhotoRegistrationViewModel).handle(e)
            }
        }
    }

    fun setSubmitting(submitting: Boolean) {
        uiState.update { it.copy(isSubmitting = submitting) }
    }

    // Emits the drag hint once at least two slots hold a photo
    fun showDraggableMessage() {
        if (photoSlots.value.count { it.uri != null } >= 2) {
            viewModelScope.launch {
                // Waits one frame before emitting, since _events keeps no replay for a screen not
                // yet collecting.
                awaitFrame()
                _events.emit(PhotoEvent.Draggable)
            }
        }
    }
}
