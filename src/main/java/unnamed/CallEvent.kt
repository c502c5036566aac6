/*
 * Enumerates eleven call events; no behaviour is attached to them here.
 */
package unnamed

enum class CallEvent {
    CALL_READY, START_CALL, STOP_PROCESS_COMPLETE,
    LAZY_NETWORK, NORMAL_NETWORK, TERMINATE,
    TIMEOUT, FINISH, FINISH_WITH_STORE,
    QUICK_REFUND, RETRY
}
