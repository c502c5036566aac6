/*
 * Holds one companion-level value produced by ks3 from a lambda that calls yy1 with yy1.b.
 */
package unnamed

class Lazies {
    companion object {
        val value = ks3 { yy1(yy1.b) }
    }
}
