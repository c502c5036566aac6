/*
 * Tracks a char array window; remaining() returns end minus start.
 */
package unnamed

class CharBufferCursor {
    var mark = 0
    var start = 0
    var end = 0
    var chars: CharArray? = null

    inline fun remaining(): Int {
        return end - start
    }

    override fun toString() = ""
}
