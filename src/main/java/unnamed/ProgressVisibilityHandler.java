package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProgressVisibilityHandler implements Function1<Object, Unit> {
    @Override
    public final Unit invoke(final Object o) {
        // Kinds other than 0 expect an ErrorCallback and a Throwable, and a wrong pairing throws
        // ClassCastException.
        switch (this.kind) {
            default:
                final ErrorCallback callback = (ErrorCallback) this.target;
                final Throwable t = (Throwable) o;
                t.printStackTrace();
                // The error is printed, wrapped in a new Exception, and passed on with 0.
                callback.invoke(0, new Exception(t));
                return Unit.INSTANCE;
            // Kind 0 (the photo book's progress bar; the built ProfileSearchPhotoBookActivity shows
            // it itself) waits in ProgressVisibilityHandlerParts: nothing in the app creates it.
            case 0:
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
