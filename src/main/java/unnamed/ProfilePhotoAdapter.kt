package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.profilesearch.ProfileSearch
import java.util.Collections

/**
 * View adapter of photo book list
 */
class ProfilePhotoAdapter(
    private val onPhotoClick: (Int, Int) -> Unit,
) : RecyclerView.Adapter<ProfilePhotoAdapter.ProfilePhotoViewHolder>() {

    var tag: String? = null
    /**
     * Each call is synchronized separately, so a size check followed by a get is not one atomic
     * step.
     */
    val photos = Collections.synchronizedList(ArrayList<ProfileSearch.ProfilePhotoBook>())

    init {
        // Ids come from hashCode(), so equal photo books share an id.
        setHasStableIds(true)
    }

    /**
     * gets the whole data size
     */
    override fun getItemCount() = photos.size

    /**
     * override for using specific id instead of index since it set hasStableIds to true.
     */
    override fun getItemId(position: Int) = photos[position].hashCode().toLong()

    /**
     * inflates the item view and creates its holder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ProfilePhotoViewHolder(
        parent.inflate(R.layout.view_profile_search_photo, parent, false),
        onPhotoClick
    )

    /**
     * set url data
     */
    override fun onBindViewHolder(holder: ProfilePhotoViewHolder, position: Int) {
        val photoBooks = photos[position]
        holder.binding.ivProfileSearchPhotobookImage.loadImageWithDefaults(photoBooks.photoUrl)
        holder.itemView.setOnClickListener {
            // The position is read at click time because the item may have moved since binding.
            // NO_POSITION means the holder is no longer attached to an item.
            val pos = holder.adapterPosition
            if (pos == RecyclerView.NO_POSITION) {
                return@setOnClickListener
            }

            // Passes the id captured at bind time together with the current position.
            holder.onPhotoClick.invoke(photoBooks.photoBookIdx, pos)
        }
    }

    /**
     * view holder of this class
     */
    class ProfilePhotoViewHolder(
        view: View,
        val onPhotoClick: (Int, Int) -> Unit,
    ) : RecyclerView.ViewHolder(view) {
        val binding: ViewProfileSearchPhotoBinding = ViewProfileSearchPhotoBinding.bind(view)
    }
}
