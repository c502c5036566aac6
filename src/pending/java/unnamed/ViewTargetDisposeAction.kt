/*
 * Calls c() on the owner's d when it is set, then clears d to null.
 */
package unnamed

class ViewTargetDisposeAction(val owner: ViewTargetRequestManager) {
    operator fun invoke() {
        owner.d?.apply {
            c()
        }
        owner.d = null
    }
}
