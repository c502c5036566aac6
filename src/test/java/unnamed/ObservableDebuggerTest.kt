package unnamed

import org.junit.Test

/** The debugger's login notification, which Smack sends after each successful login, returns normally. */
class ObservableDebuggerTest {
    @Test
    fun aLoginNotificationReturnsNormally() {
        ObservableDebugger().userHasLogged("alice@127.0.0.1/Smack")
    }
}
