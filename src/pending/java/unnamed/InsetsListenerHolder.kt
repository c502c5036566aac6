package unnamed

/**
 * Holds at most one listener. null means none is set, and assigning a new one replaces the old.
 */
class InsetsListenerHolder {
    @JvmField
    var listener: wz4<in xi2, zme>? = null
}
