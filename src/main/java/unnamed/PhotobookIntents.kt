package unnamed

import android.content.Context
import android.content.Intent
import com.DorvaLia.sologram.main.common.ActivityStacker
import com.norlanor.presenter.sologram.feed.SologramFeedActivity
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

    /** The stack entry under a screen opened from a link: the sologram main feed. */
    fun defaultStackData() = ActivityStacker.StackData(SologramMainActivity::class.java.name)

    /** The stack entry for feed [feedIdx]'s screen (a comment's feed, shown when the comments close). */
    fun feedStackData(feedIdx: Int) = ActivityStacker.StackData(
        SologramFeedActivity::class.java.name,
        listOf(ActivityStacker.IntEntry(SologramFeedActivity.IntentExtra.FEED_IDX.key, feedIdx))
    )

    /** Where a link that cannot be read lands: the sologram main feed. */
    fun fallbackIntent(context: Context): Intent = Intent(context, SologramMainActivity::class.java)
}
