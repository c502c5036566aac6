package unnamed

import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

/**
 * 300ms 기다린 뒤 목록을 새로 고친다
 */
suspend fun BasePeopleAroundFragment.scheduleRefresh() {
    // If the calling coroutine is cancelled during the delay, the refresh never runs.
    delay(300.milliseconds)

    viewModel.refresh(hasLocationPermission, true)
}
