/*
 * Holds the arguments of one ImageRow call and forwards them unchanged, with the given composer
 * and newly computed flags, each time invoke runs. The incoming Integer is only checked for null.
 */
package unnamed;

import android.net.Uri;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposes ImageRow with the arguments captured at construction.
 */
public final class UriImageLambda implements Function2 {
    /**
     * The fields are final and set once, so every invocation renders with identical arguments.
     */
    public final Modifier modifier;
    public final boolean enabled;
    public final Uri uri;
    public final Function0 onLoading;
    public final Function0 onSuccess;
    public final Function0 onFailure;

    public UriImageLambda(Modifier modifier, boolean enabled, Uri uri, Function0 onLoading, Function0 onSuccess, Function0 onFailure, int i) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.uri = uri;
        this.onLoading = onLoading;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // The flags are computed from the constant 1 through ChangedFlags.update and are not taken
        // from the caller's value, so each call passes the same flags.
        int flags = ChangedFlags.update(1);
        // Arguments are passed in constructor order, followed by the composer and flags.
        ComposeScreensKt.ImageRow(this.modifier, this.enabled, this.uri, this.onLoading, this.onSuccess, this.onFailure, composer, flags);
        return Unit.INSTANCE;
    }
}
