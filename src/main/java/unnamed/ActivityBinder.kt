/*
 * Declares a callback that receives an activity result of type O.
 */
package unnamed

interface ActivityBinder<O> {
    fun onActivityResult(result: O)
}
