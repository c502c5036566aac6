/*
 * A Glide target that shows a loaded Drawable in the imageView of the ImageViewHolder, resetting
 * the view's layout params before the image is set.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import com.bumptech.glide.request.transition.Transition;

public final class ImageLoadTarget extends SizedImageTarget {
    public final ImageViewHolder imageHolder;

    public ImageLoadTarget(ImageViewHolder imageViewHolder) {
        super(0);
        this.imageHolder = imageViewHolder;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Object obj, Transition transition) {
        // Glide passes the resource as an Object, and this target expects a Drawable.
        Drawable drawable = (Drawable) obj;
        ImageViewHolder imageViewHolder = this.imageHolder;
        // Full parent width (-1) with wrap-content height (-2), so the view's height follows the
        // loaded drawable.
        imageViewHolder.imageView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        imageViewHolder.imageView.setImageDrawable(drawable);
    }
}
