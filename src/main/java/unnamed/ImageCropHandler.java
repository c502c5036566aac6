/*
 * Takes a picked image Uri and, when it is non-null, builds a UCrop intent for a square crop and
 * launches it through the stored activity result launcher. The crop is written as a JPEG in the
 * Facebook SDK cache directory. A null Uri launches nothing, and every call returns Unit.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.facebook.FacebookSdk;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.model.AspectRatio;

import java.io.File;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.activity.compose.ManagedActivityResultLauncher;

public final class ImageCropHandler implements Function1 {

    public final ManagedActivityResultLauncher launcher;
    public final Context context;

    public ImageCropHandler(ManagedActivityResultLauncher launcherWrapper, Context context) {
        this.launcher = launcherWrapper;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        Uri uri = (Uri) obj;
        ManagedActivityResultLauncher launcherWrapper = this.launcher;
        Context context = this.context;
        if (uri != null) {
            UCrop.Options options = new UCrop.Options();
            options.setCompressionQuality(100);
            options.setFreeStyleCropEnabled(false);
            options.setToolbarTitle("자르기 및 회전");
            options.setAspectRatioOptions(0, new AspectRatio("1:1", 1.0f, 1.0f));
            // The destination file is named after the current time in milliseconds, so later calls
            // get new files in the cache directory.
            Uri destinationUri = Uri.fromFile(new File(FacebookSdk.getCacheDir(), StringConcat.concat("tmp_", System.currentTimeMillis(), ".jpg")));
            UCrop uCrop = UCrop.of(uri, destinationUri);
            uCrop.withOptions(options);
            uCrop.withAspectRatio(1.0f, 1.0f);
            // Besides the fixed 1:1 ratio, the result is capped at 640 by 640 pixels, with
            // compression quality 100 and free-style cropping off.
            uCrop.withMaxResultSize(640, 640);
            Intent intent = uCrop.getIntent(context);
            launcherWrapper.launch(intent);
        }
        return Unit.INSTANCE;
    }
}
