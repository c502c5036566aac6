/*
 * Declares a TypedMember that also returns a list of its type parameters.
 */
package unnamed

interface ResultTypeHolder : TypedMember {
    fun getTypeParameters(): ArrayList<*>
}
