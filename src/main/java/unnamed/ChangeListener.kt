/*
 * Single-method callback reporting a key and its new enabled flag.
 */
package unnamed

fun interface ChangeListener {
    fun onChanged(key: String, enabled: Boolean)
}
