// Stand-in for Firebase App Check (com.google.firebase:firebase-appcheck, not served): the token type.
package com.google.firebase.appcheck;

public abstract class AppCheckToken {
    public abstract String getToken();
}
