package unnamed;

/** The application component's user session, for screens started from outside an injected one (DirectWebActivity). */
public interface TokenEntryPoint {
    PreferenceManager userSession();
}
