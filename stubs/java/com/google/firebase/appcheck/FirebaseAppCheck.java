// Stand-in for Firebase App Check (com.google.firebase:firebase-appcheck, not served on Maven Central).
// Only the members the app calls. No attestation runs on this host, so a token request fails as App Check does
// when its provider cannot attest the device.
package com.google.firebase.appcheck;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

public class FirebaseAppCheck {
    private static final FirebaseAppCheck INSTANCE = new FirebaseAppCheck();
    private AppCheckProviderFactory providerFactory;

    public static FirebaseAppCheck getInstance() {
        return INSTANCE;
    }

    public void installAppCheckProviderFactory(AppCheckProviderFactory factory) {
        providerFactory = factory;
    }

    public Task<AppCheckToken> getAppCheckToken(boolean forceRefresh) {
        if (providerFactory == null) {
            return Tasks.forException(new FirebaseException("No AppCheckProvider installed."));
        }
        return Tasks.forException(new FirebaseException("The device could not be attested."));
    }
}
