package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** A gallery page's like button: a story not yet liked is liked on the server (LikeStoryTask, off the main thread). */
public final class LikeClickListener implements View.OnClickListener {
    public final PhotoGalleryState gallery;
    public final PhotoItem item;
    public final int position;
    public final TextView likeCountView;
    public final ImageView likeIcon;

    public LikeClickListener(PhotoGalleryState gallery, PhotoItem item, int position, TextView likeCountView, ImageView likeIcon) {
        this.gallery = gallery;
        this.item = item;
        this.position = position;
        this.likeCountView = likeCountView;
        this.likeIcon = likeIcon;
    }

    @Override
    public final void onClick(View view) {
        if (item.liked) return;
        new Thread(new LikeStoryTask(gallery, position, likeCountView, likeIcon)).start();
    }
}
