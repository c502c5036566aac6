package unnamed;

import android.view.View;

import org.json.JSONObject;

/**
 * Loads one story photo of the gallery (off the main thread): its item fills the page on the
 * main thread. A failed load leaves the page empty.
 */
public final class StoryPhotoLoadTask implements Runnable {
    public final PhotoGalleryState gallery;
    public final int position;
    public final View page;

    public StoryPhotoLoadTask(PhotoGalleryState gallery, int position, View page) {
        this.gallery = gallery;
        this.position = position;
        this.page = page;
    }

    @Override
    public final void run() {
        try {
            ApiRequest request = ApiRequest.Factory.INSTANCE.createWithToken(gallery.context.getApplicationContext(), "story/get_story");
            request.addFormField("other_user_idx", String.valueOf(gallery.otherUserIndex));
            request.addFormField("index", String.valueOf(position));
            JSONObject json = request.toJson();
            MainThreadExecutor.getInstance().post(() -> {
                new CommentParseTask(gallery, position, json).run();
                new PhotoItemUpdater(position, gallery, page).run();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
