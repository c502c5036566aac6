/*
 * Holds a session id, which the constructor sets to an empty string after calling
 * AppState.getInstance().
 */
package unnamed;

public final class SessionHolder {

    public String sessionId = null;

    /**
     * Initialize the SessionHolder
     */
    public SessionHolder() {
        AppState.getInstance();
        sessionId = "";
    }

}
