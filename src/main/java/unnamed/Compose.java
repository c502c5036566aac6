package unnamed;

import com.norlanor.presenter.stroy_photo_upload.StoryPhotoUploadActivity;

/** Injector of the story photo upload screen's uploader. */
public final class Compose {
    public static void injectVoiceRepository(StoryPhotoUploadActivity activity, VoiceRoomRepository repository) {
        activity.photoUploader = repository;
    }
}
