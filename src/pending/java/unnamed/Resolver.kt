/*
 * Resolves type parameters to item data; NullResolver always returns null.
 */
package unnamed

interface Resolver {
    fun resolve(bf: JavaTypeParameter): ItemData?
    
    object NullResolver : Resolver {
        override fun resolve(bf: JavaTypeParameter): ItemData? = null
    }
}
