/*
 * Describes a function for reflection, callable by position or by a parameter map, exposing its
 * name, signature, type parameters, visibility and modifier flags.
 */
package unnamed

interface ReflectFunction<out R> : ReflectAnnotatedElement {
    fun call(vararg args: Any?): R
    fun callBy(args: Map<ReflectParameter, Any?>): R
    val name: String
    val parameters: List<ReflectParameter>
    val returnType: ReflectType
    val typeParameters: List<ReflectTypeParameter>
    val visibility: ReflectVisibility?
    val isAbstract: Boolean
    val isFinal: Boolean
    val isOpen: Boolean
    val isSuspend: Boolean
}
