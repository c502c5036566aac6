package unnamed

/** The attribution tracker told of a completed sign-up, reached through a holder whose delegate hands out the instance. */
class SignUpTracker {
    class Holder(val delegate: Delegate)

    fun interface Delegate {
        fun instance(): SignUpTracker
    }
}
