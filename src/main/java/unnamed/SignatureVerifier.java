/*
 * Checks an RSA signature over a string. The first argument is a Base64, X.509-encoded public key,
 * the second is the signed text, and the third is a Base64 signature checked with SHA512withRSA.
 * The method returns true only when verification succeeds.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

public final class SignatureVerifier {
    public static boolean verify(String str, String str2, String str3) {
        // TextUtils.isEmpty also treats null as empty, so a missing argument returns false before
        // any decoding.
        if (TextUtils.isEmpty(str) || TextUtils.isEmpty(str2) || TextUtils.isEmpty(str3)) {
            return false;
        }
        try {
            byte[] decode = Base64.decode(str, 0);
            KeyFactory instance = KeyFactory.getInstance("RSA");
            try {
                PublicKey generatePublic = instance.generatePublic(new X509EncodedKeySpec(decode));
                try {
                    Signature instance2 = Signature.getInstance("SHA512withRSA");
                    instance2.initVerify(generatePublic);
                    // The message is hashed as String.getBytes() in the platform default charset,
                    // so the signer must have used the same encoding.
                    instance2.update(str2.getBytes());
                    // The signature is decoded inside the try, so invalid Base64 there raises
                    // IllegalArgumentException and yields false rather than propagating.
                    return instance2.verify(Base64.decode(str3, 0));
                } catch (NoSuchAlgorithmException | InvalidKeyException | SignatureException | IllegalArgumentException e) {
                    return false;
                }
            } catch (InvalidKeySpecException e2) {
                ExceptionUtils.wrapIllegalArgument(e2);
                return false;
            }
        } catch (NoSuchAlgorithmException e3) {
            // Only a missing RSA KeyFactory escapes, as an unchecked SecurityException.
            throw new SecurityException("RSA not available", e3);
        }
    }
}
