// Stand-in for Firebase App Check (com.google.firebase:firebase-appcheck and -appcheck-playintegrity, not served by
// Maven Central). Issues App Check tokens.
package com.google.firebase.appcheck;

import com.google.android.gms.tasks.Task;

public interface AppCheckProvider {
    Task<AppCheckToken> getToken();
}
