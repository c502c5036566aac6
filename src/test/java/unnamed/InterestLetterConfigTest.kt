package unnamed

import org.junit.Assert.assertSame
import org.junit.Test

/** The main screen's interest-letter test config: what remote config delivers is kept; a missing value changes nothing. */
class InterestLetterConfigTest {
    @Test
    fun theDeliveredConfigIsKeptAndAFailureKeepsIt() {
        val manager = InterestLetterManager()
        val listener = InterestLetterConfigListener(manager)
        val config = InterestLetterConfig()

        listener.onDownloaded(200, config)
        listener.onError(IllegalStateException("no remote config value"), 0)

        assertSame(config, manager.config)
    }
}
