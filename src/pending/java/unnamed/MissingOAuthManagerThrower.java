package unnamed;

/**
 * Always throws, so any caller that reaches this default fails at once.
 */
public final class MissingOAuthManagerThrower implements Supplier2 {
    @Override // unnamed.Supplier2
    public final Object invoke() {
        throw new IllegalStateException("LocalFacebookOAuthManager not provided");
    }
}
