/*
 * Wraps one string key, so equality and hashing follow that string, as in any data class.
 */
package unnamed

data class OpaqueKey(val key: String)
