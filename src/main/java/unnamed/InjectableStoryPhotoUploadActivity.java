/*
 * Base activity that performs dependency injection for StoryPhotoUploadActivity and owns the
 * screen's Rx subscriptions.
 */
package unnamed;

import com.norlanor.presenter.stroy_photo_upload.StoryPhotoUploadActivity;

import io.reactivex.disposables.CompositeDisposable;

public abstract class InjectableStoryPhotoUploadActivity extends BaseComponentActivity {
    /**
     * Guards inject() so that repeated calls inject this instance only once.
     */
    public boolean injected = false;

    /** The screen's subscriptions, disposed with it. */
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public final void inject() {
        // The casts assume that the concrete activity is StoryPhotoUploadActivity and that the
        // generated component implements StoryPhotoUploadActivityInjector; otherwise they throw
        // ClassCastException.
        if (!injected) {
            injected = true;
            ((StoryPhotoUploadActivityInjector) generatedComponent()).injectStoryPhotoUploadActivity((StoryPhotoUploadActivity) this);
        }
    }

    @Override
    public void onDestroy() {
        // Once the composite is disposed, anything later added to it is disposed at once.
        compositeDisposable.dispose();
        super.onDestroy();
    }
}
