/*
 * Keeps a base path normalized to end in '/', an image asset map, and an application Context taken
 * from the callback when the callback is a View.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public final class ResourceLoader {
    public static final Object LOCK = new Object();

    public final Context context;

    public final Map<String, ImageAssetEntry> cache;
    public final String baseUrl;

    public ResourceLoader(Drawable.Callback callback, String baseUrl2, HashMap cache) {

        // A trailing '/' is added only when missing: "images" becomes "images/" and "images/"
        // stays. A null or empty path is kept unchanged, since TextUtils.isEmpty is true for both.
        if (!TextUtils.isEmpty((CharSequence) baseUrl2) && baseUrl2.charAt(baseUrl2.length() - 1) != '/') {
            baseUrl = baseUrl2 + '/';
        }
        else {
            baseUrl = baseUrl2;
        }
        this.cache = cache;

        // Any callback that is not a View leaves context null.
        if (!(callback instanceof View)) {
            this.context = null;
            return;
        }

        Context localCtx = ((View) callback).getContext();
        this.context = localCtx.getApplicationContext();
    }
}
