/*
 * State converter whose save calls first and whose restore calls second.
 */
package unnamed

class TransformPair(
    val first: (StateRegistry, Any?) -> Any?,
    val second: (Any?) -> Any?
) : StateConverter<Any?, Any?> {
    override fun save(registry: StateRegistry, original: Any?): Any? {
        return first(registry, original)
    }

    override fun restore(saveable: Any): Any? = second(saveable)
}
