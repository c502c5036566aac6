/*
 * Runs ImageSourceFileTask for model on Dispatchers.IO, then sets the produced state to its result
 * back on the caller's context.
 */
package unnamed

import android.content.Context
import com.skydoves.landscapist.DataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ProduceStateScope<Any?>.loadImageSourceFile(
    context: Context,
    model: Any,
    dataSource: DataSource
) {
    val result = withContext(Dispatchers.IO, ImageSourceFileTask(model, context, null))
    setValue(result)
}
