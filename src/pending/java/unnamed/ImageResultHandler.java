package unnamed;

import android.content.Intent;
import android.net.Uri;

public final class ImageResultHandler implements h8 {
    public final ImageCropper cropper;

    public ImageResultHandler(ImageCropper imageCropper) {
        this.cropper = imageCropper;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ImageCropper this_registerForActivityResult = this.cropper;
        Uri it = (Uri) obj;
        Intent data = new Intent().setData(it);
        // The picked Uri is wrapped in an Intent and replayed to the cropper as result -1
        // (RESULT_OK) with request code 9992. A null Uri is still forwarded.
        this_registerForActivityResult.onActivityResult(9992, -1, data);
    }
}
