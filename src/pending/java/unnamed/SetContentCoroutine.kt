/*
 * Invoking it reads the owner's a and calls l() on that value's z.
 */
package unnamed

class SetContentCoroutine(private val owner: WrappedComposition) {

    suspend operator fun invoke() {
        val composition = owner.a
        composition.z.l()
    }
}
