/*
 * @JvmField exposes the experimental Continuation type name as a plain static field.
 */
package unnamed

object ExperimentalContinuationType {
    @JvmField
    val CONTINUATION_TYPE = QualifiedName("kotlin.coroutines.experimental.Continuation")
}
