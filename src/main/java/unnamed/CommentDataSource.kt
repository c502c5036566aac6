package unnamed

import androidx.paging.PositionalDataSource
import com.norlanor.dorvalia.data.entity.sologram.SologramEntity
import com.norlanor.presenter.sologram.comment.SologramCommentActivity

/**
 * The comment screen's list as paged rows: the [comments] already loaded, read by position (the whole list is one
 * page). The screen, the post and its owner are those the comments belong to.
 */
@Suppress("DEPRECATION")
class CommentDataSource(
    val comments: List<SologramEntity.Comment>,
    val activity: SologramCommentActivity,
    val isPhotoBookRoot: Boolean,
    val feedIdx: Int,
    val ownerIdx: Int
) : PositionalDataSource<SologramEntity.Comment>() {
    override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<SologramEntity.Comment>) {
        val start = computeInitialLoadPosition(params, comments.size)
        val size = computeInitialLoadSize(params, start, comments.size)
        callback.onResult(comments.subList(start, start + size), start, comments.size)
    }

    override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<SologramEntity.Comment>) {
        val end = minOf(params.startPosition + params.loadSize, comments.size)
        callback.onResult(comments.subList(params.startPosition, end))
    }
}
