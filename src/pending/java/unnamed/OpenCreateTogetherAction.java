/*
 * Wraps a TogetherStorageActivity and a flag as a no-argument callback; each call builds an intent
 * for TogetherCreateActivity, attaches the flag, launches it through the activity's createLauncher
 * and returns Unit.
 */
package unnamed;

import android.content.Intent;

import com.norlanor.presenter.together.create.TogetherCreateActivity;
import com.norlanor.presenter.together.storage.TogetherStorageActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenCreateTogetherAction implements Function0 {

    public final TogetherStorageActivity activity;
    /**
     * Fixed at construction, so every call of this instance sends the same extra value.
     */
    public final boolean requireImage;

    public OpenCreateTogetherAction(TogetherStorageActivity activity, boolean requireImage) {
        this.activity = activity;
        this.requireImage = requireImage;
    }

    /**
     * Opens TogetherCreateActivity through createLauncher, sending requireImage as the
     * isRequireImage boolean extra; the receiver must read that exact key.
     */
    @Override
    public final Object invoke() {
        TogetherStorageActivity activity = this.activity;
        Intent intent = new Intent(this.activity, TogetherCreateActivity.class);
        intent.putExtra("isRequireImage", this.requireImage);
        // Launched through the stored activity's launcher field, not by starting the intent
        // directly.
        activity.createLauncher.launch(intent);

        return Unit.INSTANCE;
    }
}
