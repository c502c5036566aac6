/*
 * Image-load target that wraps a delivered Bitmap in a CircleBitmapDrawable and shows it in the
 * given ImageView.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

public final class CircleBitmapImageTarget extends SizeTarget {
    public final ImageView imageView;

    public CircleBitmapImageTarget(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final void onResourceReady(Object obj, Callback5 callback5) {
        // The resource must be a Bitmap, or this throws ClassCastException. The callback argument
        // is not used.
        Bitmap bitmap = (Bitmap) obj;
        CircleBitmapDrawable circleBitmapDrawable = new CircleBitmapDrawable(bitmap);
        this.imageView.setImageDrawable(circleBitmapDrawable);
    }
}
