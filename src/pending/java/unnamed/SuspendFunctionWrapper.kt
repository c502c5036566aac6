/*
 * Declares a single abstract invoke that takes a value and a ResumeContext.
 */
package unnamed

abstract class SuspendFunctionWrapper<T, R> {
	abstract fun invoke(value: Any?, continuation: ResumeContext): CoroutineStatus
}
