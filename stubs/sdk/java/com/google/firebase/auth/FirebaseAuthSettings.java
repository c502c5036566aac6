// Stand-in for Firebase Auth phone sign-in (com.google.firebase:firebase-auth, not served by Maven Central). No SMS can be sent from here, so, as with Firebase's test phone
// numbers, only a number given a code through setAutoRetrievedSmsCodeForPhoneNumber (a test's call) gets a code.
package com.google.firebase.auth;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseAuthSettings {
    final Map<String, String> codes = new ConcurrentHashMap<>();

    public void setAutoRetrievedSmsCodeForPhoneNumber(String phoneNumber, String smsCode) {
        codes.put(phoneNumber, smsCode);
    }
}
