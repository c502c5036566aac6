package unnamed;

import com.norlanor.presenter.profile.search.ProfileSearchPhotoBookActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * ProgressVisibilityHandler's kind 0: the photo book's progress bar (the built ProfileSearchPhotoBookActivity shows
 * it itself), merged into the sologram feed's handler by the shrinker; nothing in the app creates it, so it stays
 * out of the build.
 */
final class ProgressVisibilityHandlerParts {
    static void invoke(Object target, Object o) {
        // Kind 0 expects the activity and a Boolean.
        final ProfileSearchPhotoBookActivity profileSearchPhotoBookActivity = (ProfileSearchPhotoBookActivity) target;
        final Boolean b = (Boolean) o;
        final PhotoBookBinding d = profileSearchPhotoBookActivity.binding;
        // Reaching this before the binding is set raises the uninitialized-property error.
        if (d == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // true shows the bar (VISIBLE); false removes it from layout (GONE).
        d.progressBar.setVisibility(b ? 0 : 8);
    }
}
