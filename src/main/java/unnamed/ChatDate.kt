/*
 * Pairs a display date string with its timestamp in a plain value type.
 */
package unnamed

data class ChatDate(val date: String, val timestamp: Long)
