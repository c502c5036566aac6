// Stand-in for Firebase App Check (com.google.firebase:firebase-appcheck and -appcheck-playintegrity, not served by
// Maven Central).
package com.google.firebase.appcheck;

public interface AppCheckProviderFactory {
    AppCheckProvider create();
}
