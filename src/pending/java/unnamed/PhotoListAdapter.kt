/*
 * Shows a list of MediaItem photos, each in a large card whose views are looked up by ID and
 * assembled into a binding. Opened items load their photo plainly and hide the view-more panel.
 * Locked items load with LockedPhotoOptions, show the panel and photoNumber on the add-photo
 * button, and route button taps through the holder's callback to onPhotoClick. Callers set items,
 * photoNumber and both callbacks through the public vars.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.profile.MediaItem
import com.dorvalia.designsystem.component.DorvaLiaButton

class PhotoListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<MediaItem> = emptyList()
    /**
     * One value serves every position: it is shown as suffix text on each locked card's button and
     * passed with the URL to onPhotoClick.
     */
    var photoNumber: Int = 1
    var onPhotoClick: Function2<String, Int, kotlin.Unit> =
        DefaultPhotoClick(1)
    var onViewMore: Function0<kotlin.Unit> =
        UnitSupplier()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_large_card_photo, parent, false)
        // The id variable is reused for each lookup, so the error message can name the resource
        // that is missing.
        var id = R.id.button_view_more_photo_add_photo
        val buttonAddPhoto = view.findViewById<DorvaLiaButton>(id) ?: run {
            val missingId = view.resources.getResourceName(id)
            ErrorReporter.report("Missing required view with ID: ${missingId}")
        }
        id = R.id.button_view_more_photo_use_candy
        val buttonViewMorePhoto = view.findViewById<DorvaLiaButton>(id) ?: run {
            ErrorReporter.report("Missing required view with ID: ${view.resources.getResourceName(id)}")
        }
        id = R.id.image
        val imageIsUnlockedPhoto = view.findViewById<ImageView>(id) ?: run {
            ErrorReporter.report("Missing required view with ID: ${view.resources.getResourceName(id)}")
        }
        id = R.id.layout_view_more_photo
        val layoutViewMorePhoto = view.findViewById<LinearLayout>(id) ?: run {
            ErrorReporter.report("Missing required view with ID: ${view.resources.getResourceName(id)}")
        }
        id = R.id.text_view_more_photo
        // The text view is only checked to be present; it is not stored in the binding.
        run {
            view.findViewById<TextView>(id)?.let {
                // The inflated root must be a ConstraintLayout, or this cast throws
                // ClassCastException.
                val root = view as ConstraintLayout
                val binding = ItemLargeCardPhotoBinding(
                    root = root,
                    addPhotoButton = buttonAddPhoto,
                    viewMorePhotoButton = buttonViewMorePhoto,
                    image = imageIsUnlockedPhoto,
                    layoutViewMorePhoto = layoutViewMorePhoto
                )
                root.setOnClickListener(InvokeOnClickListener(
                    this@PhotoListAdapter
                ))
                buttonAddPhoto.debounce(500L, AddPhotoClickAction())
                // The holder gets a reference to openPhoto, which reads onPhotoClick at call time,
                // so replacing onPhotoClick later also affects holders that already exist.
                return PhotoViewHolder(
                    binding,
                    ::openPhoto
                )
            } ?: run {
                ErrorReporter.report("Missing required view with ID: ${view.resources.getResourceName(id)}")
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PhotoViewHolder).also { holder ->
            items.getOrNull(position)?.let { item ->
                val number = photoNumber
                if (item.isOpened()) {
                    holder.binding.image.loadImage(
                        url = item.getPhotoUrl(),
                        options = null,
                    )
                    holder.binding.layoutViewMorePhoto.gone()
                    // Opened items end here and skip the button and panel setup below.
                    return@let
                }
                holder.binding.image.loadImage(
                    url = item.getPhotoUrl(),
                    options = LockedPhotoOptions(0),
                )
                holder.binding.addPhotoButton.setTapSuffixText(number.toString())
                holder.binding.addPhotoButton.debounce { holder.openPhotoCallback(item.getPhotoUrl(), number) }
                holder.binding.layoutViewMorePhoto.visible()
            }

        }
    }

    private fun openPhoto(url: String, number: Int) {
        onPhotoClick.invoke(url, number)
    }

    class PhotoViewHolder(
        val binding: ItemLargeCardPhotoBinding,
        val openPhotoCallback: (String, Int) -> Unit,
    ) :
        RecyclerView.ViewHolder(binding.root)
}
