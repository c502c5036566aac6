/*
 * Handles a finished story photo upload: for each emitted value it clears the activity's uploading
 * flag, shows an all-photos-uploaded toast, sets RESULT_OK and closes the activity.
 */
package unnamed;

import android.app.Activity;

import com.DorvaLia.R;
import com.norlanor.dorvalia.data.entity.BaseModel;
import com.norlanor.presenter.stroy_photo_upload.StoryPhotoUploadActivity;

import io.reactivex.functions.Consumer;

public final class UploadCompleteConsumer implements Consumer {
    public final StoryPhotoUploadActivity activity;

    public UploadCompleteConsumer(StoryPhotoUploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        // The value must be a BaseModel, or the cast throws ClassCastException before the flag is
        // cleared.
        BaseModel baseModel = (BaseModel) obj;
        StoryPhotoUploadActivity storyPhotoUploadActivity = this.activity;
        storyPhotoUploadActivity.uploading.set(false);
        storyPhotoUploadActivity.toast(storyPhotoUploadActivity.getString(R.string.All_photos_uploaded));
        // The result must be set before finish for the caller to receive it.
        storyPhotoUploadActivity.setResult(Activity.RESULT_OK);
        storyPhotoUploadActivity.finish();
    }
}
