/*
 * A Function0 whose invoke always throws an IllegalStateException reporting that no OAuth manager
 * was provided.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

public final class MissingOAuthManagerThrower implements Function0 {
    @Override
    public final Object invoke() {
        throw new IllegalStateException("LocalFacebookOAuthManager not provided");
    }
}
