/*
 * Holds nullable store and cache references; sharedState and SingletonHolder.instance each
 * construct their own separate AppStateHolder.
 */
package unnamed

class AppStateHolder {

    var store: StateStore? = null
    var cache: CountDownHelper? = null

    companion object {
        @JvmField
        val sharedState = LazyValue { AppStateHolder() }
    }

    object SingletonHolder {
        @JvmField
        val instance = AppStateHolder()
    }

}
