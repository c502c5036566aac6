/*
 * Makes a coroutine body that awaits job, then runs the handler.
 */
package unnamed

private fun tapGestureCoroutine3(job: Job, handler: TapHandler): suspend CoroutineScope.() -> Unit = {
    job.join()
    handler.handle()
}
