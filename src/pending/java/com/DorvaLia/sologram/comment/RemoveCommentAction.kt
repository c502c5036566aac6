/*
 * Removes the comment with the given index from the activity's shared comments vector in place,
 * then rebuilds the pager from the entries that remain.
 */
package com.DorvaLia.sologram.comment

import com.DorvaLia.api.models.sologram.Sologram.Comment

class RemoveCommentAction(
    private val activity: SologramCommentActivity,
    private val index: Int
) : () -> Unit {

    override fun invoke() {
        val isRoot = activity.isPhotoBookRoot
        val feedIdx = activity.feedIdx
        val ownerIdx = activity.ownerIdx
        val comments = activity.comments
        // Drops the comment from the stored list and collects the remaining ones
        val iterator = comments.iterator()
        val uncommentedList = ArrayList<Comment>()
        while (iterator.hasNext()) {
            val comment = iterator.next()
            // Every entry with this index is dropped, not only the first, because the loop keeps
            // going after a match.
            if (comment.index == index) {
                iterator.remove()
                continue
            }
            uncommentedList.add(comment)
        }
        // An empty remainder yields null, so submitList is skipped and the adapter keeps its old
        // list.
        activity.createCommentPager(isRoot, feedIdx, ownerIdx, uncommentedList)?.let(activity.adapter::submitList)
    }

}
