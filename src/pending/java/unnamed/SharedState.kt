/*
 * A single object holding a mutable counter starting at zero and one shared item collection.
 */
package unnamed

object SharedState {
    var count = 0
    val items = ItemCollection<Any>()
}
