/*
 * RxJava consumer that ignores the emitted value and calls the activity's static
 * handleUploadResult with the activity captured at construction.
 */
package unnamed;

import com.norlanor.presenter.profile.PhotoBookUploadActivity;

import io.reactivex.functions.Consumer;

public final class PhotoBookUploadConsumer implements Consumer {
    public final PhotoBookUploadActivity activity;

    public PhotoBookUploadConsumer(PhotoBookUploadActivity photoBookUploadActivity) {
        activity = photoBookUploadActivity;
    }

    @Override
    public final void accept(Object obj) {
        PhotoBookUploadActivity.handleUploadResult(this.activity);
    }
}
