package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.DorvaLia.R

/** A photo registration slot's views (layout item_select_photo): its photo and the button that removes it. */
class SelectPhotoItemBinding(val root: View, val imagePhoto: ImageView, val buttonDelete: ImageView) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean): SelectPhotoItemBinding {
            val root = inflater.inflate(R.layout.item_select_photo, parent, attach)
            return SelectPhotoItemBinding(root, root.requireViewById<ImageView>(R.id.image_photo), root.requireViewById<ImageView>(R.id.button_delete))
        }
    }
}
