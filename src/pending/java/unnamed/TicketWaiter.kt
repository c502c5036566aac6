/*
 * Lets one waiter hold a single ticket from a TicketFlow. While no ticket is held, accepts claims
 * target.startIndex and lowers target.minTicket to that value if needed. continuationsFor then
 * hands the ticket back through releaseTicket.
 */
package unnamed

import kotlin.coroutines.Continuation

class TicketWaiter : ContinuationMatcher<TicketFlow<*>>() {

    @JvmField
    var waiter: WaitingContinuation? = null

    @JvmField
    var ticket: Long = -1L

    override fun accepts(target: TicketFlow<*>): Boolean {
        // already have a ticket, not accepting new continuations
        if (ticket >= 0L) {
            return false
        }

        val ticket = target.startIndex
        if (ticket < target.minTicket) {
            target.minTicket = ticket
        }
        this.ticket = ticket
        return true
    }

    override fun continuationsFor(target: TicketFlow<*>): Array<Continuation<Unit>> {
        val ticket = this.ticket
        // Clearing the ticket before release lets this waiter accept again.
        this.ticket = -1L
        waiter = null
        return target.releaseTicket(ticket)
    }
}
