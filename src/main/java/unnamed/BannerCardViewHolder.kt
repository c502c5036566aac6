/*
 * Binds a banner card row: setData keeps the banner from the list item, then bind writes its
 * title, subtitle, formatted category and comment count into four text views found once when the
 * holder is built.
 */
package unnamed

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.card.card.BannerCards

/**
 * Fails at once with the resource name if the layout lacks the view, so a layout mismatch shows up
 * when the holder is created, not at bind.
 */
private fun View.requireTextView(id: Int): TextView =
    findViewById<TextView>(id)
        ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

class BannerCardViewHolder(view: View) : ViewHolderBase(view) {
    private val binding = BannerCardBinding(
        view as ConstraintLayout,
        view.requireTextView(R.id.view_today_cards_native_web_based_banner_category),
        view.requireTextView(R.id.view_today_cards_native_web_based_banner_comment_count),
        view.requireTextView(R.id.view_today_cards_native_web_based_banner_contents),
        view.requireTextView(R.id.view_today_cards_native_web_based_banner_title),
    )
    private val categoryLabel = view.context.getString(R.string.banner_web_category)
    private val replyLabel = view.context.getString(R.string.banner_web_reply)
    private var banner: BannerCards? = null

    override fun setData(data: Any?) {
        // A null item gives a null banner, and any other item type throws ClassCastException.
        banner = (data as ItemStates.VoiceChatBannerItem?)?.banner
    }

    override fun bind() {
        // With no banner from setData, bind returns and leaves the views as they were.
        val bannerData = banner ?: return
        binding.title.text = bannerData.title
        binding.category.text = String.format(categoryLabel, bannerData.category)
        binding.commentCount.text = String.format(replyLabel, bannerData.commentCount)
        binding.contents.text = bannerData.subTitle
        itemView.setOnClickListener {
        }
    }
}
