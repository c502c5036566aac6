package photobook

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.profilesearch.ProfileSearch
import unnamed.loadImage

/**
 * The photo grid of a profile search's photo book results. [items] holds the photos shown; a tap on one hands it to
 * [onPhotoClick]. [isLastPage] is set once the server has no further page.
 */
class PhotoBookAdapter(
    private val onPhotoClick: (ProfileSearch.ProfilePhotoBook) -> Unit,
) : RecyclerView.Adapter<PhotoBookAdapter.PhotoViewHolder>() {
    val items: MutableList<ProfileSearch.ProfilePhotoBook> = ArrayList()
    var isLastPage = false

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder =
        PhotoViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_profile_search_photobook, parent, false) as ImageView)

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        val photo = items[position]
        holder.image.loadImage(photo.photoUrl)
        holder.image.setOnClickListener {
            // The position is read at click time; a holder no longer bound to an item ignores the tap.
            val current = holder.bindingAdapterPosition
            if (current != RecyclerView.NO_POSITION) onPhotoClick(items[current])
        }
    }

    class PhotoViewHolder(val image: ImageView) : RecyclerView.ViewHolder(image)
}
