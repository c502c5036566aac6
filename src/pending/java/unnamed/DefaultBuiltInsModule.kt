/*
 * A declaration owner over a store named DefaultBuiltIns, calling initialize(false) during
 * construction.
 */
package unnamed

class DefaultBuiltInsModule(i: Int) : DeclarationOwner(NamedStore("DefaultBuiltIns")) {

    init {
        initialize(false)
    }

    constructor() : this(0)

    companion object {
        val lazyValue = LazyValue(DefaultBuiltInsInitializer.INSTANCE)
    }
}
