/*
 * Continuation for recoverPurchases: resuming stores the result, sets the label's top bit and
 * calls that method again with itself.
 */
package unnamed

class RecoverPurchasesContinuation(val billingManager: StoreBillingManager, completion: ContinuationImpl) :
    ContinuationImpl(completion) {
    var purchases: List<Any?>? = null

    var iterator: Iterator<Any?>? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        return billingManager.recoverPurchases(this)
    }
}
