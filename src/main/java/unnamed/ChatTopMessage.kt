/*
 * Holds a chat top message; the public constructor always sets type 7.
 */
package unnamed

data class ChatTopMessage private constructor(
    val type: Int,
    val topTitle: String,
    val topContent: String,
) {
    constructor(topTitle: String, topContent: String) : this(7, topTitle, topContent)
}
