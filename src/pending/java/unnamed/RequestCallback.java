/*
 * Listener for image loads. One method reports a failure, and the other reports a delivered
 * resource.
 */
package unnamed;

import com.bumptech.glide.load.engine.GlideException;

public abstract interface RequestCallback<R> {
	public abstract void onLoadFailed(GlideException exception, LoadTarget target);

	public abstract boolean onResourceReady(Object resource, Object model, DataSource2 dataSource);
}
