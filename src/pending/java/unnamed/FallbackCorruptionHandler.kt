/*
 * Adapts a plain function to DataStore's CorruptionHandler; the value the lambda builds from the
 * CorruptionException becomes the handler's result.
 */
package unnamed

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler
import java.io.IOException

class FallbackCorruptionHandler<T>(private val onCorruption: (CorruptionException) -> T) :
    CorruptionHandler<T> {
    @Throws(IOException::class)
    override suspend fun handleCorruption(ex: CorruptionException): T {
        return onCorruption.invoke(ex)
    }
}
