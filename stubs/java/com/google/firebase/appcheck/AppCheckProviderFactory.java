// Stand-in for Firebase App Check (com.google.firebase:firebase-appcheck, not served): the provider factory type.
package com.google.firebase.appcheck;

public interface AppCheckProviderFactory {
}
