// Stand-in for Firebase Auth phone sign-in (com.google.firebase:firebase-auth, not served by Maven Central). The verification id of a sent code and the code the user typed.
package com.google.firebase.auth;

public class PhoneAuthCredential {
    final String verificationId;
    final String smsCode;

    PhoneAuthCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }
}
