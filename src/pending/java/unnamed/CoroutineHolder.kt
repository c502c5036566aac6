/*
 * Holds one shared Dispatchers and one shared Preferences instance as static fields.
 */
package unnamed

object CoroutineHolder {

    @JvmField
    val dispatchers: Dispatchers = Dispatchers()

    @JvmField
    val preferences: Preferences = Preferences()

}
