/*
 * A semantics builder that only watches for its target; found becomes true once any set call
 * passes that exact instance.
 */
package unnamed

internal class FlagSetter(private val target: TimedJobStarter) : SemanticsBuilder {
    var found = false
    override fun <T> set(key: AccessibilityKey<T>, value: T) {
        if (value === target) {
            found = true
        }
    }
}
