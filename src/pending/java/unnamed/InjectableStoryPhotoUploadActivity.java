package unnamed;

import com.norlanor.presenter.stroy_photo_upload.StoryPhotoUploadActivity;

public abstract class InjectableStoryPhotoUploadActivity extends BaseComponentActivity {
    public InjectableStoryPhotoUploadActivity() {
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    public boolean injected = false;

    @Override
    public final void inject() {
        // The flag is set before injecting, so a repeat call returns at once and injection happens
        // only once.
        if (!injected) {
            injected = true;
            ((ActivityComponent2) generatedComponent()).injectStoryPhotoUploadActivity((StoryPhotoUploadActivity) this);
        }
    }
}
