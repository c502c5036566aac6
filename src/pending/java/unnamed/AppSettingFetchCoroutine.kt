/*
 * Builds a cold flow that, once collected, calls getAppFunctionSetting and copies any non-null
 * data into settingState. Failures are recorded with Crashlytics, and catch ends the flow without
 * rethrowing them.
 */
package unnamed

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

class AppSettingFetchCoroutine(
    val viewModel: LoginHomeViewModel
) {
    suspend operator fun invoke(): Flow<Any?> {
        val innerFlow = flow {
            emit(viewModel.settingApi.getAppFunctionSetting())
        }

        val flowCollection = innerFlow.onEach { result ->
            result.data?.let { viewModel.settingState.value = it }
        }

        return flowCollection.catch { error ->
            Firebase.crashlytics.recordException(error)
        }
    }
}
