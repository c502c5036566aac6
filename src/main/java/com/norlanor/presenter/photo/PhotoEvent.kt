/*
 * Events the photo registration screen receives once each through the view model's shared flow.
 */
package com.norlanor.presenter.photo

sealed interface PhotoEvent {
    data object Draggable : PhotoEvent

    data class ToastMessage(val message: String) : PhotoEvent

    data object UserSignedUp : PhotoEvent

    data object PhotoUpdated : PhotoEvent
}
