package unnamed;

import com.DorvaLia.R;
import com.norlanor.presenter.stroy_photo_upload.StoryPhotoUploadActivity;

import io.reactivex.functions.Consumer;

/** Runs when a story upload or edit fails: clears the uploading flag, so the user may try again, and says it failed. */
public final class UploadFailureConsumer implements Consumer<Throwable> {
    public final StoryPhotoUploadActivity activity;

    public UploadFailureConsumer(StoryPhotoUploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Throwable throwable) {
        activity.uploading.set(false);
        activity.toast(activity.getString(R.string.story_upload_failed));
    }
}
