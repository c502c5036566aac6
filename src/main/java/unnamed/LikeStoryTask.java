/*
 * Sends a like request for one gallery story on a background thread and shows the server's answer
 * in the UI. run() builds a token-authenticated form request for the story at position and reads
 * like_num from the JSON reply. It posts a LikeCountUpdateEvent with the count view and icon to
 * the main-thread executor, then marks the item liked and sets the activity result to RESULT_OK.
 * Any exception is printed, and nothing after the failing step runs.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

public final class LikeStoryTask
        implements Runnable {
    public final PhotoGalleryState gallery;
    public final int position;
    public final TextView likeCountView;
    public final ImageView likeIcon;

    public LikeStoryTask(PhotoGalleryState gallery,
                         int position,
                         TextView textView,
                         ImageView imageView) {
        this.gallery = gallery;
        this.position = position;
        likeCountView = textView;
        likeIcon = imageView;
    }

    @Override
    public final void run() {
        PhotoGalleryState gallery = this.gallery;
        int position = this.position;
        TextView likeCountView = this.likeCountView;
        ImageView likeIcon = this.likeIcon;
        try {
            Context applicationContext = gallery.context.getApplicationContext();
            kotlin.Lazy instanceHolder = ApiRequest.Companion.getClientLazy();
            ApiRequest request = ApiRequest.Factory.INSTANCE.createWithToken(applicationContext, "story/like_story");
            // The story index is sent as a decimal string under story_idx; a position outside
            // gallery.items throws here, so no request is sent.
            request.addFormField("story_idx", String.valueOf(gallery.items.get(position).storyIdx));
            int likeNum = request.toJson().getInt("like_num");
            MainThreadExecutor.getInstance().post(new LikeCountUpdateEvent(likeCountView, likeNum, likeIcon));
            // Marked liked only after the count update is posted.
            gallery.items.get(position).liked = true;
            gallery.activity.setResult(Activity.RESULT_OK);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
