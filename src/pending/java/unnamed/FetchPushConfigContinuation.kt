/*
 * Fetches push settings and returns a flow that unwraps the result on IO, applies it through
 * PushConfigsCollector, and records any failure instead of rethrowing it.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.setting.PushConfigs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

suspend fun SettingNotificationViewModel.fetchPushConfig(): Flow<PushConfigs> {
    // The request runs as soon as this function is called, not when the flow is collected; only
    // getOrThrow runs inside the flow.
    val result = repository.getSettingsPage()
    return flow { emit(result.getOrThrow()) }
        .flowOn(Dispatchers.IO)
        .onEach(PushConfigsCollector(this)::invoke)
        .catch(FlowErrorRecorder()::invoke)
}
