package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.norlanor.presenter.sologram.comment.SologramCommentActivity
import io.reactivex.disposables.CompositeDisposable

/**
 * A sologram post's comments (SologramCommentActivity): loads them through [repository] and hands them to the
 * screen, and writes the screen's comment; a failure shows the server's message.
 */
class CommentViewModel(private val repository: SologramRepository) : ViewModel() {
    private val disposables = CompositeDisposable()

    fun loadComments(feedIdx: Int, highlightIdx: Int?, activity: SologramCommentActivity) {
        disposables.add(
            repository.getComments(feedIdx, highlightIdx).applyIoMainSingle().subscribe({ wrapper ->
                activity.showComments(wrapper.data?.comments.orEmpty())
            }, { error ->
                activity.toast(error.message)
            })
        )
    }

    /** The page around comment [highlightIdx] (a comment notice opened the screen). */
    fun loadCommentsAround(feedIdx: Int, highlightIdx: Int, activity: SologramCommentActivity) =
        loadComments(feedIdx, highlightIdx, activity)

    /** Writes [text] under post [feedIdx]; the screen then shows it (the list reloaded around it). */
    fun writeComment(feedIdx: Int, text: String, activity: SologramCommentActivity) {
        disposables.add(
            repository.postComment(feedIdx, text).applyIoMainSingle().subscribe({ wrapper ->
                wrapper.data?.comment?.let(activity::onCommentWritten)
            }, { error ->
                activity.toast(error.message)
            })
        )
    }

    override fun onCleared() {
        disposables.clear()
    }
}

/** The comment screen's view model (its lazy initializer), kept across configuration changes by [owner]. */
class ViewModelInitializer(private val owner: ViewModelStoreOwner) : () -> CommentViewModel {
    override fun invoke(): CommentViewModel = ViewModelProvider(owner, object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            CommentViewModel(SologramApiWrapper(RetrofitCreator.create(GsonProvider.retrofit, SologramApi::class.java))) as T
    })[CommentViewModel::class.java]
}
