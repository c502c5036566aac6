/*
 * Rebuilds the pager from the activity's comments without the one whose index the removed-comment
 * event carries. presenter.withoutComment does the filtering; an empty result leaves the adapter's
 * current list in place because createCommentPager then returns null.
 */
package com.DorvaLia.sologram.comment

import t7.CommentEventsLiveData

class ReloadAfterRemoveAction(
    private val activity: SologramCommentActivity,
    private val event: CommentEventsLiveData.RemovedCommentEvent
) : () -> Unit{
    override fun invoke() {
        val isRoot = activity.isPhotoBookRoot
        val feedIdx = activity.feedIdx
        val ownerIdx = activity.ownerIdx
        val comments = activity.comments
        val index = event.index
        val withoutComment = activity.presenter.withoutComment(comments, index)
        activity.createCommentPager(isRoot, feedIdx, ownerIdx, withoutComment)?.let(activity.adapter::submitList)
    }

}
