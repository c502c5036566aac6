package unnamed;

import android.widget.EditText;

import com.norlanor.presenter.profile.search.ProfileSearchActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * kind 0 (a carousel update) waits in DeferredViewTaskParts; any other value drives the search screen. target must have the matching
 * type or the cast throws.
 */
public final class DeferredViewTask implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredViewTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Kind 0 (material's carousel update, the library's own lambda) waits in
            // DeferredViewTaskParts: nothing in the app creates it.
            case 0:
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
