/*
 * Click callback for a photo list item: after null-checking the clicked View, it calls the view
 * holder's openPhotoCallback with the MediaItem's name and the position captured when this lambda
 * was built.
 */
package unnamed;

import android.view.View;

import com.norlanor.dorvalia.data.entity.profile.MediaItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MediaItemClickLambda implements Function1 {

    public final PhotoListAdapter.PhotoViewHolder listener;
    public final MediaItem item;
    public final int position;

    public MediaItemClickLambda(final PhotoListAdapter.PhotoViewHolder listener, final MediaItem item, final int position) {
        this.listener = listener;
        this.item = item;
        this.position = position;
    }

    @Override
    public final Object invoke(final Object o) {
        ((View) o).getClass();
        // position is the final value fixed at construction, so it does not follow later moves of
        // the item in the list.
        listener.openPhotoCallback.invoke(item.getName(), position);
        return Unit.INSTANCE;
    }
}
