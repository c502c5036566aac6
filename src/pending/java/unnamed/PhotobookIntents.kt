package unnamed

import android.content.Context
import android.content.Intent
import com.norlanor.presenter.sologram.main.SologramMainActivity

/**
 * Opens a user's photo book: SologramMainActivity as PHOTO_BOOK_TYPE. A [photoBookIdx] of -1 shows the whole book;
 * the owner ([isMe]) gets the upload button.
 */
object PhotobookIntents {
    fun createIntent(context: Context, user_id: Int, isMe: Boolean, referFrom: String, photoBookIdx: Int = -1): Intent =
        Intent(context, SologramMainActivity::class.java)
            .putExtra(ArgumentKey.TYPE.key, PageType.PHOTO_BOOK_TYPE.type)
            .putExtra(ArgumentKey.USER_IDX.key, user_id)
            .putExtra(ArgumentKey.FEED_IDX.key, photoBookIdx)
            .putExtra(ArgumentKey.IS_BUTTON_SHOW.key, isMe)
            .putExtra(ArgumentKey.REFER_FROM.key, referFrom)
}
