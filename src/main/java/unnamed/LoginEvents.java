package unnamed;

/**
 * Analytics of the email login.
 */
public final class LoginEvents {
    /** A login that the server accepted. */
    public static void onLoggedIn() {
        AnalyticsLogger.logEventName("login");
    }
}
