package unnamed;

import android.content.Context;

import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;

/**
 * The argument must be a Context, or the cast throws. The version text is whatever the registrar
 * derives from that Context.
 */
public final class FirebaseVersionExtractor implements LibraryVersionComponent.VersionExtractor {
    @Override
    public final String extract(Object value) {
        // The value must be a Context; any other type throws ClassCastException.
        return FirebaseCommonRegistrar.b((Context) value);
    }
}
