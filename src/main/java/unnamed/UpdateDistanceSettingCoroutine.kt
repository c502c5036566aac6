/*
 * Sends a new search distance to the together repository and reacts to the result. On success the
 * distance is written into the UI state's search filter and posts are force-refreshed. On failure
 * a ShowCandyNotEnough or ShowError effect is emitted. Cancellation is rethrown instead of being
 * reported as an error.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.together.TogetherSettingRequest

import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.update

internal suspend fun TogetherViewModel.updateDistanceSetting(distance: Int) {
    // CancellationException is rethrown so a cancelled coroutine stops; every other Throwable
    // becomes a failed Result.
    val result = try {
        Result.success(togetherRepository.updateSetting(TogetherSettingRequest(distance)))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }
    if (result.isSuccess) {
        // Only searchFilter.distance changes; the rest of uiState is copied as it is.
        _uiState.update {
            it.copy(
                uiData = it.uiData.copy(
                    searchFilter = it.uiData.searchFilter.copy(distance = distance)
                )
            )
        }

        // The refresh runs only after a successful save.
        refreshTogetherPosts(forceRefresh = true)
    }
    val error = result.exceptionOrNull()
    if (error != null) {
        // A lack of candy (402) maps to ShowCandyNotEnough. Every other cause shows the generic error.
        when (val cause = mapError(error)) {
            is HttpPaymentRequiredException -> {
                _effects.emit(InterestEvent.ShowCandyNotEnough(cause.details))
            }
            is HttpErrorException -> _effects.emit(InterestEvent.ShowError(cause))
            else -> _effects.emit(InterestEvent.ShowError(cause))
        }
    }
}
