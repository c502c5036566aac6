package unnamed

import java.util.concurrent.atomic.AtomicInteger
import stubserver.StubServer

/**
 * Gives the stub's users (whose indexes are their XMPP accounts) indexes of this run's own: the XMPP server, prosody on
 * 5222, is shared with the test runs of other checkouts.
 */
fun StubServer.ownChatUsers(): StubServer = apply {
    nextIdx = (ProcessHandle.current().pid() % 1_000_000).toInt() * 1000 + runs.getAndIncrement() % 100 * 10 + 1
}

/** This run's calls so far: each test of the run gets ten indexes of its own. */
private val runs = AtomicInteger((System.nanoTime() % 100).toInt())
