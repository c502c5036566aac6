/*
 * Runs an image request as a flow and writes each distinct load state into a Compose MutableState.
 * Starting the request inside the flow builder lets flowOn run it on Dispatchers.IO while state
 * writes happen in the collector's context.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.skydoves.landscapist.ImageLoadState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

suspend fun ImageLoadCollector(
    executeImageRequest: suspend () -> Flow<ImageLoadState>,
    state: MutableState<ImageLoadState>,
) {
    flow {
        emitAll(executeImageRequest())
    }.catch {
        it.printStackTrace()
    }.distinctUntilChanged().flowOn(Dispatchers.IO).collect(
        ImageStateEmitter(state)
    )
}

private fun ImageStateEmitter(state: MutableState<ImageLoadState>) = object : FlowCollector<ImageLoadState> {
    override suspend fun emit(value: ImageLoadState) {
        state.value = value
    }
}
