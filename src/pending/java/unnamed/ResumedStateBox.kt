/*
 * Adds a volatile int flag to ExceptionalCompletion, which is read and changed atomically through
 * the shared RESUMED_UPDATER.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

class ResumedStateBox(handled: Boolean, cause: Throwable?) : ExceptionalCompletion(handled, cause) {
    @Volatile
    private var `_resumed$volatile`: Int = 0

    // Unusable constructor: always throws.
    constructor() : this(false, null) {
        throw NullPointerException()
    }

    companion object {
        @JvmField
        val RESUMED_UPDATER: AtomicIntegerFieldUpdater<ResumedStateBox> =
            AtomicIntegerFieldUpdater.newUpdater(ResumedStateBox::class.java, "_resumed\$volatile")
    }
}
