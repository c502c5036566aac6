/*
 * User intents for the storage screen, passed to the view model's onIntent; Delete and CheckFriend
 * carry the tapped post.
 */
package com.norlanor.presenter.together.storage

import com.norlanor.dorvalia.data.entity.together.TogetherPost

sealed interface StorageAction {
    data object Started : StorageAction
    data object Refresh : StorageAction
    data object LoadMore : StorageAction
    data class Delete(val post: TogetherPost) : StorageAction
    data class CheckFriend(val post: TogetherPost) : StorageAction
}
