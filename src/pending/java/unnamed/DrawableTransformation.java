/*
 * Adapts a bitmap transformation so it works on drawables. transform draws the drawable into a
 * bitmap from the shared pool, runs the wrapped transformation on it and wraps a new result back
 * as a drawable using the context's resources. The disk cache key, equals and hashCode all defer
 * to the wrapped transformation, so two instances with equal inner transformations count as the
 * same for caching.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.security.MessageDigest;

public final class DrawableTransformation implements Transformation<Drawable> {
    public final Transformation<Bitmap> bitmapTransformation;
    public final boolean fallbackToOriginal;

    public DrawableTransformation(Transformation<Bitmap> transformation, boolean fallbackToOriginal) {
        this.bitmapTransformation = transformation;
        this.fallbackToOriginal = fallbackToOriginal;
    }

    @Override
    public final ResourceHolder<Drawable> transform(Context context, ResourceHolder<Drawable> resourceHolder, int outWidth, int outHeight) {
        BitmapPool bitmapPool = com.bumptech.glide.Glide.get(context).getBitmapPool();
        Drawable drawable = resourceHolder.get();
        BitmapResource bitmapResource = DrawableConverter.toBitmapResource(bitmapPool, drawable, outWidth, outHeight);
        // When conversion yields null, the flag decides the outcome: if it is set, an
        // IllegalArgumentException naming the drawable is thrown; if it is clear, the input
        // resource is returned untouched.
        if (bitmapResource == null) {
            if (this.fallbackToOriginal) {
                throw new IllegalArgumentException("Unable to convert " + drawable + " to a Bitmap");
            }
            return resourceHolder;
        }
        ResourceHolder<Bitmap> transform = this.bitmapTransformation.transform(context, bitmapResource, outWidth, outHeight);
        // An equal result means the transformation handed back the intermediate bitmap itself, so
        // that bitmap is recycled and the original drawable resource is returned instead of a
        // wrapper.
        if (transform.equals(bitmapResource)) {
            transform.recycle();
            return resourceHolder;
        }
        Resources resources = context.getResources();
        return (ResourceHolder<Drawable>) (ResourceHolder) new DrawableWrapper(resources, transform);
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        this.bitmapTransformation.updateDiskCacheKey(messageDigest);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof DrawableTransformation) {
            return this.bitmapTransformation.equals(((DrawableTransformation) obj).bitmapTransformation);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.bitmapTransformation.hashCode();
    }
}
