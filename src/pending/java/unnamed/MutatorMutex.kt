package unnamed

import androidx.compose.foundation.MutationInterruptedException
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference

/**
 * Mutual exclusion lock for mutations with a [Mutation.priority]. A new mutation interrupts the
 * running one with a [MutationInterruptedException], unless the running mutation has a higher
 * priority, in which case a [CancellationException] is thrown.
 */
class MutatorMutex {
    /**
     * The [Mutation] that is currently running, or null.
     */
    val currentMutation = AtomicReference<Mutation?>(null)

    val mutex = createMutex()

    class Mutation(
        val priority: MutatePriority,
        val mutator: Job,
    )

    companion object {
        @JvmStatic
        fun tryMutate(
            mutatorMutex: MutatorMutex,
            mutation: Mutation,
        ) {
            // The compare-and-set fails if another mutation took over between get and set, so the
            // loop reruns the priority check against the newer one.
            while (true) {
                val oldMutation = mutatorMutex.currentMutation.get()

                // Equal priority does not throw, so a new mutation replaces a running one of the
                // same priority.
                if (oldMutation != null && mutation.priority < oldMutation.priority) {
                    throw CancellationException("Current mutation had a higher priority")
                }

                if (mutatorMutex.currentMutation.compareAndSet(oldMutation, mutation)) {
                    // The old job is cancelled only after the swap succeeds, so a lost race never
                    // cancels anything.
                    oldMutation?.mutator?.cancel(MutationInterruptedException())
                    return
                }
            }
        }
    }
}
