/*
 * Transformation that changes nothing: transform returns the given resource as is, whatever width
 * and height are asked for. INSTANCE is a shared instance for every caller.
 */
package unnamed;

import android.content.Context;

import java.security.MessageDigest;

public final class IdentityTransformation<T> implements ResourceTransformation<T> {
    public static final IdentityTransformation INSTANCE = new IdentityTransformation<>();

    @Override
    public final ResourceHolder<T> transform(Context context, ResourceHolder<T> resourceHolder, int width, int height) {
        return resourceHolder;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // the identity transformation adds nothing to the cache key
    }
}
