// Stand-in for Firebase App Check (com.google.firebase:firebase-appcheck and -appcheck-playintegrity, not served by
// Maven Central). Play Integrity attests a real device through Google Play; there is
// none here, so its provider refuses every token request, as on a device without Play services.
package com.google.firebase.appcheck.playintegrity;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;
import com.google.firebase.appcheck.AppCheckProvider;
import com.google.firebase.appcheck.AppCheckProviderFactory;

public class PlayIntegrityAppCheckProviderFactory implements AppCheckProviderFactory {
    private static final PlayIntegrityAppCheckProviderFactory INSTANCE = new PlayIntegrityAppCheckProviderFactory();

    public static PlayIntegrityAppCheckProviderFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public AppCheckProvider create() {
        return () -> Tasks.forException(new FirebaseException("Play Integrity is not available on this device."));
    }
}
