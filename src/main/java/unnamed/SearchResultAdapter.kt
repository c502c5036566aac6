/*
 * A RecyclerView ListAdapter that picks a holder from each row's type. Type 1 rows get the profile
 * holder and type 3 rows the photo book holder. Every other type, including the more row and the
 * ad, shares SectionViewHolder. Clicks go out through the two constructor callbacks. The photo
 * book's more action is attached to the item just before it is bound. DiffUtil matches profile
 * rows by member idx and all other rows by type alone.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.ad.ThirdPartyAdResponse
import com.norlanor.dorvalia.data.entity.profilesearch.ProfileSearch
import com.norlanor.presenter.profile.search.ProfileSearchPhotoBookActivity

/**
 * The profile search's result rows (SearchListItem): profiles (ProfileSearchViewHolder, a tap hands [onProfileAction]
 * its member idx), the "more" row (hands [onMore] the next page value and whether it costs candy), the photo book group
 * (ProfileSearchPhotoBookViewHolder; its "more" opens ProfileSearchPhotoBookActivity for the search, request 1002) and the ad.
 */
class SearchResultAdapter(
    private val onMore: (String, Boolean) -> Any?,
    private val onProfileAction: (String) -> Unit,
) : ListAdapter<SearchListItem, RecyclerView.ViewHolder>(Diff) {

    /**
     * The view type is the row's type from SearchListItem, so the numbers in onCreateViewHolder
     * must follow that mapping.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 1) {
            ProfileSearchViewHolder(inflater.inflate(R.layout.holder_profile_search, parent, false), onProfileAction)
        } else if (viewType == 3) {
            ProfileSearchPhotoBookViewHolder(inflater.inflate(R.layout.holder_profile_search_photobook, parent, false))
        } else {
            // Types 0 and 2 both land here; bind tells them apart by the class of the data.
            SectionViewHolder(inflater.inflate(R.layout.item_profile_search_section, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is ProfileSearchViewHolder -> holder.setData(item)
            is ProfileSearchPhotoBookViewHolder -> {
                // The callback is set on every bind, so it opens the photo book screen for this
                // row's requestId; a null requestId becomes an empty string. From an Activity the
                // screen starts for a result with request code 1002; otherwise it starts plainly,
                // with no result.
                item.callback = {
                    val context = holder.itemView.context
                    val intent = ProfileSearchPhotoBookActivity.createIntent(context, item.requestId.orEmpty(), null, null)
                    (context as? Activity)?.startActivityForResult(intent, 1002) ?: context.startActivity(intent)
                }
                holder.setData(item)
            }
            is SectionViewHolder -> holder.bind(item)
        }
    }

    inner class SectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val image: ImageView = view.requireViewById(R.id.profile_search_section_image)
        private val text: TextView = view.requireViewById(R.id.profile_search_section_text)

        fun bind(item: SearchListItem) {
            val context = itemView.context
            // Holders are reused, so the image is hidden first, and each branch sets both the text
            // and the click listener.
            image.visibility = View.GONE
            when (val data = item.data) {
                is ProfileSearch.ProfileMore -> {
                    // The more row costs candy only when moreEnable equals MORE_VALUE_CANDY. In
                    // that case the label includes needCandy, and the click passes paid as true to
                    // onMore together with moreValue.
                    val paid = data.moreEnable == ProfileSearch.Content.MORE_VALUE_CANDY
                    text.text = if (paid) context.getString(R.string.profile_search_more_candy, data.needCandy)
                    else context.getString(R.string.profile_search_more)
                    itemView.setOnClickListener { onMore(data.moreValue, paid) }
                }
                is ThirdPartyAdResponse -> {
                    // Only the app's own banner (an image with an optional link) is drawn in the list.
                    text.text = null
                    data.data.image?.let {
                        image.visibility = View.VISIBLE
                        image.loadImage(it)
                    }
                    val link = data.data.link
                    // A banner without a link gets a null listener, which clears any listener left
                    // from an earlier binding.
                    itemView.setOnClickListener(
                        if (link == null) null
                        else View.OnClickListener { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link))) }
                    )
                }
                else -> {
                    text.text = null
                    itemView.setOnClickListener(null)
                }
            }
        }
    }

    private object Diff : DiffUtil.ItemCallback<SearchListItem>() {
        /**
         * Rows of the same type that hold no profile count as the same item. The cast relies on
         * the type check before it: a type of 1 on both sides means both rows hold ProfileContent.
         */
        override fun areItemsTheSame(oldItem: SearchListItem, newItem: SearchListItem): Boolean =
            oldItem.type == newItem.type && when (val data = oldItem.data) {
                is ProfileSearch.ProfileContent -> data.idx == (newItem.data as ProfileSearch.ProfileContent).idx
                else -> true
            }

        /**
         * Compares requestId and data through the data class equality. callback is not a
         * constructor property, so it takes no part in the comparison.
         */
        override fun areContentsTheSame(oldItem: SearchListItem, newItem: SearchListItem): Boolean = oldItem == newItem
    }
}
