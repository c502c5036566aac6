package unnamed;

import android.content.Context;

import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;

/**
 * The argument must be a Context, or the cast throws.
 */
public final class FirebaseVersionExtractor implements LibraryVersionComponent.VersionExtractor {
    @Override // com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor
    public final String extract(Object obj) {
        Context context = (Context) obj;
        // The version text is whatever the registrar derives from that Context.
        return FirebaseCommonRegistrar.d(context);
    }
}
