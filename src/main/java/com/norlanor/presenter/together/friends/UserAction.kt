/*
 * These are the actions the screen sends to the view model. Started is sent once from the first
 * onResume, and the last three carry the request they act on.
 */
package com.norlanor.presenter.together.friends

import com.norlanor.dorvalia.data.entity.together.TogetherSend

sealed interface UserAction {
    data object Started: UserAction
    data object Refresh : UserAction
    data object LoadMore : UserAction
    data class ProfileOpened(val togetherSend: TogetherSend) : UserAction
    data class Accept(val togetherSend: TogetherSend) : UserAction
    data class Reject(val togetherSend: TogetherSend) : UserAction
}
