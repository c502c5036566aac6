/*
 * Passes an image load result on to a DownloadListener: a failure goes out with a fixed code, and
 * a success goes out as a Bitmap with status 200.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.GlideException;

public final class BitmapLoadListener implements RequestCallback<Bitmap> {
    public final DownloadListener callback;

    public BitmapLoadListener(DownloadListener downloadListener) {
        this.callback = downloadListener;
    }

    @Override
    public final void onLoadFailed(GlideException glideException, Target glideTarget) {
        this.callback.onError(glideException, 9475);
    }

    @Override
    public final boolean onResourceReady(Object obj, Object model, DataSource2 dataSource2) {
        // The resource must be a Bitmap, because it is cast without a check.
        Bitmap bitmap = (Bitmap) obj;
        this.callback.onSuccess(200, bitmap);
        return false;
    }
}
