// Stand-in for Firebase Auth phone sign-in (com.google.firebase:firebase-auth, not served by Maven Central). The result of a successful sign-in.
package com.google.firebase.auth;

public interface AuthResult {
}
