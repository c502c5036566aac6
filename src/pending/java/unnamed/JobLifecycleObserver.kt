/*
 * Ties a coroutine job to an Android Lifecycle for a Coil request: start registers this observer,
 * a later destroy event cancels the job, and complete unregisters it, so start must come before
 * complete.
 */
package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import coil3.request.RequestDelegate
import coil3.util.awaitStarted
import kotlinx.coroutines.Job

internal class JobLifecycleObserver(
    val owner: Lifecycle,
    val job: Job
) : DefaultLifecycleObserver, RequestDelegate {

    /**
     * Cancels job on destroy; this owner parameter shadows the property.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        job.cancel()
    }

    override fun start() {
        owner.addObserver(this)
    }

    override fun complete() {
        owner.removeObserver(this)
    }

    override suspend fun awaitStarted() {
        owner.awaitStarted()
    }
}
