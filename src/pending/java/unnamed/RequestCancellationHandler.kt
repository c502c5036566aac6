/*
 * Holds suspended view requests, with initial room for 16, and settles them in bulk. resumeAll
 * resumes each continuation with Unit and then clears the vector. cancelAll cancels each
 * continuation with the given exception.
 */
package unnamed

import java.util.concurrent.CancellationException

class RequestCancellationHandler {

    val pendingRequests: GrowableVector<ViewRequests.Request> = GrowableVector(arrayOfNulls<ViewRequests.Request>(16))

    fun cancelAll(cancellationException: CancellationException) {
        val size = pendingRequests.size
        // Snapshot first: cancelling may remove entries from the vector
        val continuations = Array(size) { (pendingRequests.content[it] as ViewRequests.Request).continuation }
        continuations.forEach { continuation -> continuation.cancel(cancellationException) }

        // Cancelling is expected to remove every request from the vector, and any that remain
        // raise an illegal-state error.
        if (pendingRequests.size == 0) {
            return
        }
        Preconditions.throwIllegalState("uncancelled requests present")
    }

    fun resumeAll() {
        for (index in 0 until pendingRequests.size) {
            (pendingRequests.content[index] as ViewRequests.Request).continuation.resumeWith(Result.success(Unit))
        }
        pendingRequests.clear()
    }
}
