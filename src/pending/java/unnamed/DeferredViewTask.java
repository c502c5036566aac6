package unnamed;

import android.widget.EditText;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.norlanor.presenter.profile.search.ProfileSearchActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * kind 0 drives the carousel and any other value the search screen. target must have the matching
 * type or the cast throws.
 */
public final class DeferredViewTask implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredViewTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((CarouselLayoutManager) this.target).k1();
                return;
            default:
                ProfileSearchActivity profileSearchActivity = (ProfileSearchActivity) this.target;
                ProfileSearchBinding binding = profileSearchActivity.binding;
                // A null binding ends in an exception rather than being skipped.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((EditText) binding.input).requestFocus();
                // Focus is requested before the keyboard is shown, so the keyboard opens for the
                // search field. binding is read again for this step.
                ProfileSearchBinding binding2 = profileSearchActivity.binding;
                if (binding2 != null) {
                    profileSearchActivity.showKeyboard((EditText) binding2.input);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
