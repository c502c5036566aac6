/*
 * Creates a SASL client for the first mechanism, in the caller's order, that it supports. PLAIN is
 * always accepted. DIGEST-MD5 is accepted only under restrictive properties, and a rejected
 * DIGEST-MD5 ends the search with null. Unknown mechanism names are passed over.
 */
package unnamed;

import java.util.Map;

import org.apache.harmony.javax.security.auth.callback.CallbackHandler;
import org.apache.harmony.javax.security.sasl.SaslClient;
import org.apache.harmony.javax.security.sasl.SaslClientFactory;
import org.apache.harmony.javax.security.sasl.SaslException;
import org.apache.qpid.management.common.sasl.PlainSaslClient;

public final class MultiMechanismSaslFactory implements SaslClientFactory {
    /**
     * The mechanisms this factory can create, reported through getMechanismNames.
     */
    private static final String[] NAMES = {"PLAIN", "DIGEST-MD5"};

    @Override
    public final SaslClient createSaslClient(String[] mechanisms, String authorizationId, String protocol, String serverName, Map<String, ?> properties, CallbackHandler callbackHandler) throws SaslException {
        String qop;
        String strength;
        String serverAuth;
        for (String mechanism : mechanisms) {
            if ("PLAIN".equals(mechanism)) {
                return new PlainSaslClient(authorizationId, callbackHandler);
            }
            if ("DIGEST-MD5".equals(mechanism)) {
                qop = (String) properties.get("javax.security.sasl.qop");
                strength = (String) properties.get("javax.security.sasl.strength");
                serverAuth = (String) properties.get("javax.security.sasl.server.authentication");
                // DIGEST-MD5 is accepted only when qop is absent or "auth", server authentication
                // is not requested, and a callback handler exists.
                if ((qop == null || "auth".equals(qop))
                        && (serverAuth == null || "false".equals(serverAuth))
                        && (callbackHandler != null)) {
                    return new DigestMd5SaslClient(authorizationId, protocol, serverName, properties, callbackHandler);
                }
                // After a rejected DIGEST-MD5 the loop stops. So {"DIGEST-MD5", "PLAIN"} with qop
                // "auth-int" returns null rather than a PLAIN client.
                break;
            }
        }
        return null;
    }

    @Override
    public final String[] getMechanismNames(Map<String, ?> props) {
        // A clone is returned so callers cannot change the shared array.
        return (String[])NAMES.clone();
    }
}
