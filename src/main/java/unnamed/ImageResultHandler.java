/*
 * Bridges an activity-result callback that yields one image Uri to the cropper's three-argument
 * onActivityResult, wrapping the Uri as the data of a new Intent.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

public final class ImageResultHandler implements ActivityResultCallback<Uri> {
    public final ImageCropper cropper;

    public ImageResultHandler(ImageCropper imageCropper) {
        this.cropper = imageCropper;
    }

    @Override
    public final void onActivityResult(Uri obj) {
        ImageCropper this_registerForActivityResult = this.cropper;
        Uri it = obj;
        Intent data = new Intent().setData(it);
        // Uses the fixed request code 9992 and -1, the platform's RESULT_OK; a null Uri is passed
        // on the same way, as null data.
        this_registerForActivityResult.onActivityResult(9992, -1, data);
    }
}
