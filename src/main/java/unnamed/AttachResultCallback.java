/*
 * Reads a picker result and appends the picked URIs as strings to the activity's item list. It
 * handles both a single pick and a multi-item ClipData.
 */
package unnamed;

import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.mitetix.nstation.ui.activity.RequestActivity;

/** The images picked for the inquiry form (written from its callers): each is attached while fewer than MAX_COUNT are. */
public final class AttachResultCallback implements ActivityResultCallback<ActivityResult> {
    private final RequestActivity activity;

    public AttachResultCallback(RequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // -1 is Activity.RESULT_OK; a cancelled pick or one with no data adds nothing.
        if (result.getResultCode() != -1 || result.getData() == null) return;
        android.content.ClipData clip = result.getData().getClipData();
        int count = clip == null ? 1 : clip.getItemCount();
        // The limit is checked before every item, so with a limit of 5 and 3 already attached,
        // picking 4 adds only the first 2.
        for (int i = 0; i < count && activity.getItems().size() < activity.getMAX_COUNT(); i++) {
            Uri uri = clip == null ? result.getData().getData() : clip.getItemAt(i).getUri();
            if (uri != null) activity.getItems().add(uri.toString());
        }
    }
}
