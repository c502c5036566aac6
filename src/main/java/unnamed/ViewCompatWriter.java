/*
 * Static helpers that do two jobs. Two of them assign dependencies directly to fields of a
 * SelfieLabProfileActivity. The others load an image into an ImageView through Glide. loadImage
 * reports doubtful sources to Crashlytics, tags the view, lets the caller's function reshape the
 * Glide request, and then binds the request to the view.
 */
package unnamed;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.ViewTarget;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norlanor.presenter.selfielab.ui.SelfieLabProfileActivity;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ViewCompatWriter {

    public static void injectPreferenceManager(SelfieLabProfileActivity activity, PreferenceManager preferenceManager) {
        activity.preferenceManager = preferenceManager;
    }

    public static void injectMediaRepository(SelfieLabProfileActivity activity, SelfieLabDataSource repository) {
        activity.repository = repository;
    }

    public static final ViewTarget loadImage(ImageView imageView, Object source, boolean clearOnDetach, Function1 transform) {

        // A null source is only recorded, and loading goes on with it.
        if (source == null) {
            FirebaseCrashlytics.getInstance().recordException(new IllegalStateException("Load image with null url"));
        }
        // Plain-http strings and Uris are reported but still loaded; both checks are
        // case-sensitive.
        if (source instanceof String && StringsKt.startsWith((String)source, "http://", false)) {
            FirebaseCrashlytics.getInstance().recordException(new IllegalStateException("Load image with http protocol (" + source + ")"));
        }
        if (source instanceof Uri && Intrinsics.areEqual(((Uri)source).getScheme(), "http")) {
            source.toString();
            FirebaseCrashlytics.getInstance().recordException(new IllegalStateException("Load image with http protocol (" + source + ")"));
        }
        // The tag is "ImageView" followed by the source's string form, for example "ImageViewnull"
        // for a null source.
        imageView.setTag("ImageView" + source);

        Object request = com.bumptech.glide.Glide.with(imageView.getContext()).load(source);

        // transform receives the builder returned by load and must return a RequestBuilder, or the
        // cast fails.
        RequestBuilder builder = (RequestBuilder) transform.invoke(request);
        ViewTarget subject = builder.into(imageView);
        if (clearOnDetach) {
            subject.clearOnDetach();
        }
        return subject;
    }

    public static ViewTarget loadImageWithDefaults(ImageView imageView, Object source, Function1 transform, int flag) {
        boolean clearOnDetach = true;
        Function1 closure = transform;
        // Any flag with the 4 bit set, such as 6, replaces transform with
        // DefaultImageTransform(0); clearOnDetach is always true on this path.
        if ((flag & 4) != 0) {
            closure = new DefaultImageTransform(0);
        }
        return ViewCompatWriter.loadImage(imageView, source, clearOnDetach, closure);
    }
}
