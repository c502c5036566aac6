/*
 * Given a Comment, reloads the comment list of the activity's current feed: the feed, owner and
 * photo-book values are read from the activity when invoked, and the presenter is asked for the
 * comments again with the comment's index as the highlight, together with the success and error
 * callbacks built here.
 */
package com.DorvaLia.sologram.comment

import r7.SuccessErrorCallback
import r7.SuccessLoadCallback
import com.DorvaLia.api.models.sologram.Sologram.Comment

class CommentSuccessCallback(private val activity: SologramCommentActivity) : (Comment) -> Unit {

    override fun invoke(successComment: Comment) {
        val currentIsPhotoRoot = activity.isPhotoBookRoot
        val currentFeedIdx = activity.feedIdx
        val currentUserIdx = activity.ownerIdx
        val commentIdx = successComment.index
        val onLoaded = CommentsLoadedCallback(activity)
        val onSuccess = SuccessLoadCallback(
            onLoaded,
            activity,
            currentIsPhotoRoot,
            currentFeedIdx,
            currentUserIdx,
            commentIdx
        )
        val onError = SuccessErrorCallback(activity)
        activity.presenter.loadComments(
            isRootOfPhotoBook = currentIsPhotoRoot,
            feedIdx = currentFeedIdx,
            ownerIdx = currentUserIdx,
            highlightIdx = commentIdx,
            successCallback = onSuccess,
            errorCallback = onError
        )
    }
}
