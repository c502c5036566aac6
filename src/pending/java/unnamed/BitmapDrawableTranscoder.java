/*
 * Wraps a decoded bitmap resource as a BitmapDrawable resource tied to the given Resources; a null
 * input yields null instead of a wrapper.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public final class BitmapDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {
    public final Resources resources;

    public BitmapDrawableTranscoder(Resources resources) {
        this.resources = resources;
    }

    @Override
    public final ResourceHolder<BitmapDrawable> transcode(ResourceHolder<Bitmap> resource, ResourceOptions options) {
        if (resource == null) {
            return null;
        }
        return new BitmapDrawableResource(this.resources, resource);
    }
}
