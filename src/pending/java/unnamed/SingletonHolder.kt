/*
 * Holds one shared Lazy2 built around a SingletonFactory instance.
 */
package unnamed

object SingletonHolder {
    @JvmField
    val holder = Lazy2(SingletonFactory())
}
