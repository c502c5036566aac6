// Stand-in for Firebase App Check (com.google.firebase:firebase-appcheck and -appcheck-playintegrity, not served by
// Maven Central). A token that proves the app's integrity to Firebase back ends.
package com.google.firebase.appcheck;

public abstract class AppCheckToken {
    public abstract String getToken();
}
