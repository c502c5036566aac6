/*
 * Holds the suspended state of a connection setup call. On resume, it stores the result, marks the
 * call as resumed and reenters setupConnection with itself.
 */
package unnamed

import org.jivesoftware.smack.XMPPConnection

class SetupConnectionContinuation(val viewModel: CSCenterViewModel, completion: ContinuationImpl) : ContinuationImpl(completion) {
    var connection: XMPPConnection? = null
    var error: Throwable? = null
    var result: Any? = null
    var flags: Int = 0
    override fun invokeSuspend(resultValue: Any?): Any? {
        result = resultValue
        // The sign bit marks a resumed call.
        flags = flags or Int.MIN_VALUE
        return viewModel.setupConnection(null, this)
    }
}
