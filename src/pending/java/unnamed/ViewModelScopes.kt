/*
 * Gives each ViewModel a single coroutine scope, created on first request and registered as a
 * closeable under a fixed key. The scope is reused on later calls and closed together with the
 * ViewModel.
 */
package unnamed

import androidx.lifecycle.ViewModel

object ViewModelScopes {
    private val lock = SinkFactory()

    @JvmStatic
    fun ViewModel.scopeOf(): CloseableCoroutineScope {
        // Holding the lock across lookup and creation means two threads cannot each create and
        // register a scope.
        synchronized(lock) {
            var scope: CloseableCoroutineScope? = getCloseable(INDEX)

            if (scope == null) {
                scope = CloseableCoroutineScope(
                    (try {
                        Dispatchers.Main.immediate
                    } catch (e: NotImplementedError) {
                        EmptyCoroutineContext
                    } catch (e: IllegalStateException) {
                        EmptyCoroutineContext
                    }) + SupervisorJob()
                )

                this.addCloseable(INDEX, scope)
            }

            return scope
        }
    }

    private const val INDEX = "androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY"
}
