package unnamed;

import com.norlanor.presenter.stroy_photo_upload.StoryPhotoUploadActivity;

/** The activity component's injection of the story photo upload screen. */
public interface StoryPhotoUploadActivityInjector {
    void injectStoryPhotoUploadActivity(StoryPhotoUploadActivity storyPhotoUploadActivity);
}
