/*
 * Acts as an image-loading target that shows a loaded Drawable in its ImageView. When the callback
 * is not null, it runs only after the image has been set; the request metadata is not used.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class DrawableImageTarget extends SizeTarget {
    public final ImageView imageView;
    public final Producer callback;

    public DrawableImageTarget(ImageView imageView, Producer callback) {
        super();
        this.imageView = imageView;
        this.callback = callback;
    }

    @Override
    public final void onResourceReady(Object source, Callback5 requestMetadata) {
        Drawable drawable = (Drawable) source;
        imageView.setImageDrawable(drawable);
        Producer callback = this.callback;
        if (callback != null) {
            callback.call();
        }
    }
}
