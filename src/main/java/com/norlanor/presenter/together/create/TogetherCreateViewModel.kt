/*
 * Keeps the post-writing form in a state flow and sends one-time outcomes through a shared flow,
 * with handleEvent as the single entry point for every action. Creation fires Initialize, which
 * loads the config to fill in the location and reads from saved state whether a photo is required.
 * An upload sets loading, fetches the config again for coordinates, builds a request from the
 * current form state and posts it. It then clears loading and emits either a success or a mapped
 * error. Payment-required failures become a candy-shortage effect, and every other failure becomes
 * a generic error.
 */
package com.norlanor.presenter.together.create

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlanor.dorvalia.data.entity.together.TogetherWriteRequest
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.AnalyticsTracker
import unnamed.ConfigProvider
import unnamed.HttpErrorException
import unnamed.HttpPaymentRequiredException
import unnamed.TogetherCreateUiState
import unnamed.TogetherDataSource
import unnamed.mapError
import javax.inject.Inject

/**
 * savedStateHandle supplies the isRequireImage flag that Initialize reads. locationProvider is
 * queried both at Initialize and again at each upload.
 */
class TogetherCreateViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val writeRepository: TogetherDataSource,
    private val locationProvider: ConfigProvider,
) : ViewModel() {

    /**
     * Within this class the form state changes only through update calls in handleEvent. The
     * activity reads it directly for its back-press check.
     */
    val uiState = MutableStateFlow(TogetherCreateUiState())

    /**
     * This flow has no replay or extra buffer. emit waits for active collectors, and an effect
     * emitted while nothing is collecting is not kept.
     */
    val effects = MutableSharedFlow<CreateEffect>()

    init {
        // Runs once per view model instance, so the config is not reloaded on configuration
        // changes.
        handleEvent(CreateEvent.Initialize)
    }

    fun handleEvent(event: CreateEvent) {
        when (event) {
            is CreateEvent.Initialize -> {
                viewModelScope.launch {
                    // The config address becomes the location that is shown and later sent. A null
                    // address gives an empty string.
                    locationProvider.getConfig().onSuccess { config ->
                        val address = config.address ?: ""
                        // The photo flag defaults to false when isRequireImage is absent. Both
                        // fields change only when the config load succeeds.
                        uiState.update {
                            it.copy(
                                isPhotoRequired = savedStateHandle.get<Boolean>("isRequireImage") ?: false,
                                location = address,
                            )
                        }
                    }.onFailure {
                        // mapError converts the failure first. Only HttpPaymentRequiredException
                        // gets special treatment; the other two branches emit the same ShowError.
                        when (val e = mapError(it)) {
                            is HttpPaymentRequiredException -> effects.emit(CreateEffect.ShowCandyNotEnough(e.details))
                            is HttpErrorException -> effects.emit(CreateEffect.ShowError(e))
                            else -> effects.emit(CreateEffect.ShowError(e))
                        }
                    }
                }
            }

            is CreateEvent.WriteMessage -> {
                // Input over 60 characters is dropped with no state change. A 61-character string
                // leaves the previous message in place, while exactly 60 characters is accepted.
                if (event.message.length > 60) return

                // Upload becomes available only when the message has a non-whitespace character,
                // so "   " sets it to false.
                uiState.update {
                    it.copy(
                        isAvailableUpload = !event.message.isBlank(),
                        message = event.message
                    )
                }
            }

            is CreateEvent.SelectCategory -> {
                uiState.update { it.copy(selectedCategory = event.category) }
            }

            is CreateEvent.SelectPhoto -> {
                // Replaces any earlier photo. isAvailableUpload is untouched because it depends
                // only on the message.
                uiState.update {
                    it.copy(
                        selectedPhotoUri = event.uri,
                    )
                }
            }

            is CreateEvent.RequestUpload -> {
                viewModelScope.launch {
                    // Set before the config call so the UI shows progress during both the lookup
                    // and the post.
                    uiState.update {
                        it.copy(
                            isLoading = true
                        )
                    }

                    // If the config lookup fails, no post is sent, loading is cleared and the error is shown.
                    val config = locationProvider.getConfig().getOrElse { error ->
                        uiState.update { it.copy(isLoading = false) }
                        effects.emit(CreateEffect.ShowError(mapError(error)))
                        return@launch
                    }
                    // Category, message and location come from the state at this moment. Latitude
                    // and longitude come from the config just fetched.
                    runCatching {
                        writeRepository.writePost(
                            request = TogetherWriteRequest(
                                event.file,
                                uiState.value.selectedCategory,
                                uiState.value.message,
                                config.latitude,
                                config.longitude,
                                uiState.value.location
                            )
                        )
                    }.onSuccess {
                        // Loading is cleared before emitting because emit suspends until the
                        // collector has taken the effect.
                        uiState.update {
                            it.copy(
                                isLoading = false
                            )
                        }
                        // The success dialog shows the message carried by writePost's result, not
                        // the text the user typed.
                        effects.emit(CreateEffect.ShowUploadSuccess(it.message))
                        // Logged only after the success effect has been handed to collectors.
                        AnalyticsTracker.logEvent("together_write_complete")
                    }.onFailure {
                        uiState.update {
                            it.copy(
                                isLoading = false
                            )
                        }
                        // Uses the same mapping as Initialize. Payment-required errors carry their
                        // details to the candy dialog.
                        when (val e = mapError(it)) {
                            is HttpPaymentRequiredException -> effects.emit(CreateEffect.ShowCandyNotEnough(e.details))
                            is HttpErrorException -> effects.emit(CreateEffect.ShowError(e))
                            else -> effects.emit(CreateEffect.ShowError(e))
                        }
                    }
                }
            }

            is CreateEvent.DeletePhoto -> {
                // With the photo cleared, a back press with an empty message finishes without
                // asking for confirmation.
                uiState.update {
                    it.copy(
                        selectedPhotoUri = null
                    )
                }
            }
        }
    }
}
