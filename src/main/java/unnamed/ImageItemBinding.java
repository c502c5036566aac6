/*
 * Keeps only the image view of a constraint-layout item; the layout passed to the constructor is
 * not stored.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageItemBinding {
    public final AppCompatImageView image;

    public ImageItemBinding(ConstraintLayout layout, AppCompatImageView image) {
        this.image = image;
    }
}
