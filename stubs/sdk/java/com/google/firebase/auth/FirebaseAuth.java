// Stand-in for Firebase Auth phone sign-in (com.google.firebase:firebase-auth, not served by Maven Central). A credential signs in when its code is the one sent for its
// verification id; otherwise the sign-in fails.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private final FirebaseAuthSettings settings = new FirebaseAuthSettings();
    /** verification id -> the code sent under it. */
    final Map<String, String> sentCodes = new ConcurrentHashMap<>();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseAuthSettings getFirebaseAuthSettings() {
        return settings;
    }

    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        String sent = sentCodes.get(credential.verificationId);
        if (sent == null || !sent.equals(credential.smsCode)) {
            return Tasks.forException(new FirebaseException("The sms verification code is invalid."));
        }
        sentCodes.remove(credential.verificationId);
        return Tasks.forResult(new AuthResult() {
        });
    }
}
