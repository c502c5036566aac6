/*
 * Holds a run of ten H characters and two such runs joined by a newline.
 */
package unnamed

object Separators {

    @JvmField val TEN_H = "H".repeat(10)
    @JvmField val DOUBLE_LINE_BREAK = "$TEN_H\n$TEN_H"

}
