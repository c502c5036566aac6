/*
 * Profile screen events: a message to show, or a network failure.
 */
package com.norlanor.presenter.myprofile

sealed interface ProfileUiEvent {
    data class Message(val message: String) : ProfileUiEvent
    data object NetworkError : ProfileUiEvent
}
