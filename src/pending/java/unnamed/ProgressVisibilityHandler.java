package unnamed;

import com.norlanor.presenter.profile.search.ProfileSearchPhotoBookActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressVisibilityHandler implements Function1<Object, Unit> {
    @Override
    public final Unit invoke(final Object o) {
        // Kind 0 expects the activity and a Boolean. Any other kind expects an ErrorCallback and a
        // Throwable, and a wrong pairing throws ClassCastException.
        switch (this.kind) {
            default:
                final ErrorCallback callback = (ErrorCallback) this.target;
                final Throwable t = (Throwable) o;
                t.printStackTrace();
                // The error is printed, wrapped in a new Exception, and passed on with 0.
                callback.invoke(0, new Exception(t));
                return Unit.INSTANCE;
            case 0:
                final ProfileSearchPhotoBookActivity profileSearchPhotoBookActivity = (ProfileSearchPhotoBookActivity) this.target;
                final Boolean b = (Boolean) o;
                final PhotoBookBinding d = profileSearchPhotoBookActivity.binding;
                // Reaching this before the binding is set raises the uninitialized-property error.
                if (d == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // true shows the bar (VISIBLE); false removes it from layout (GONE).
                d.progressBar.setVisibility(b ? 0 : 8);
                return Unit.INSTANCE;
        }
    }

    public ProgressVisibilityHandler(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final int kind;
    public final Object target;
}
