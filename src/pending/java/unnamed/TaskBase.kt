/*
 * Declares an open class that adds nothing to BaseTask.
 */
package unnamed

open class TaskBase : BaseTask()
