/*
 * Declares a single start operation that turns a time, argument and environment into an action.
 */
package unnamed

interface TimedJobStarter {
    fun start(time: Long, argument: StartArgument, environment: StartEnvironment): DeprecatedCodeStartEndAction
}
