// Stand-in for Firebase Auth phone sign-in (com.google.firebase:firebase-auth, not served by Maven Central). Sending a code: a number with a code set in FirebaseAuthSettings
// gets a new verification id (onCodeSent) and, as Firebase's auto-retrieval does, its credential
// (onVerificationCompleted); any other number fails, since no SMS can go out. Results come on the main thread.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import com.google.firebase.FirebaseException;
import java.util.UUID;

public class PhoneAuthProvider {
    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        String code = options.phoneNumber == null ? null : options.auth.getFirebaseAuthSettings().codes.get(options.phoneNumber);
        String verificationId = UUID.randomUUID().toString();
        if (code != null) {
            options.auth.sentCodes.put(verificationId, code);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (code == null) {
                options.callbacks.onVerificationFailed(new FirebaseException("No SMS could be sent to " + options.phoneNumber + "."));
            } else {
                options.callbacks.onCodeSent(verificationId, new ForceResendingToken());
                options.callbacks.onVerificationCompleted(new PhoneAuthCredential(verificationId, code));
            }
        });
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }

    public static class ForceResendingToken {
    }
}
