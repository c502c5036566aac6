/*
 * View holder for a check-in location banner. init binds the two required child views by ID and
 * throws a NullPointerException naming the resource if either is missing. setData keeps the banner
 * from a LiveUserBannerItem. bind shows its title and loads its thumbnail into the circular image,
 * and unbind clears that request and the drawable.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.DorvaLia.R
import com.bumptech.glide.Glide
import com.norlanor.Global
import com.norlanor.dorvalia.data.entity.card.banner.BannerCheckIn
import de.hdodenhof.circleimageview.CircleImageView

class BannerLocationViewHolder(view: View) : ViewHolderBase(view) {
    private val binding: InAppBannerLocationBinding
    private val requestManager: LazyValue<*>
    var imageRequest: CircleBitmapImageTarget? = null

    var banner: BannerCheckIn? = null

    init {
        var rId: Int
        val view1 = view
        rId = R.id.inapp_banner_location_location_profile_image
        val view2 = ViewLookup.find(rId, view1) as CircleImageView?
        if (view2 == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(rId)))
        }
        rId = R.id.inapp_banner_location_location_text
        val view3 = ViewLookup.find(rId, view1) as TextView?
        if (view3 == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(rId)))
        }
        binding = InAppBannerLocationBinding((view1 as ConstraintLayout), view2, view3)
        val context = view.context
        requestManager = RequestManagers.lazyFor(context)
        view.setOnClickListener(IndexedClickListener(this, 2))
    }

    override fun setData(data: Any?) {
        // A null item leaves banner null, so bind does nothing; a non-null object of another type
        // makes this cast throw ClassCastException.
        banner = (data as LiveUserBannerItem?)?.banner
    }

    override fun bind() {
        banner?.let { banner ->
            binding.locationText.text = banner.title

            val thumbnail = banner.thumbnail
            val imageView = binding.profileImage
            // The returned target is stored so that unbind can clear this exact request.
            imageRequest = ImageLoader.load(imageRequests, thumbnail, imageView)
        }
    }

    override fun unbind() {
        imageRequest?.let { request ->
            Glide.with(Global.instance).clear(request)
        }

        // Dropping the drawable keeps a recycled holder from showing the previous banner's image
        // while the next load runs.
        binding.profileImage.setImageDrawable(null)
    }
}
