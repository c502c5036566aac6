/*
 * A one-argument function that casts its argument to a File and returns a CacheDirectory bound to
 * the scope's coroutine context.
 */
package unnamed

import java.io.File

class CoroutineFileFactory(
    @JvmField val scope: CoroutineScope2
) : IntArgLambdaBase(1), Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        val cacheDir = o as File
        return CacheDirectory(scope.coroutineContext, cacheDir)
    }
}
