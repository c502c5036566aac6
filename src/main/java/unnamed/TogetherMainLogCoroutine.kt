package unnamed

import kotlinx.coroutines.CoroutineScope

// together_main 화면 로그를 남김
val togetherMainLogCoroutine: suspend CoroutineScope.() -> Unit = {
    AnalyticsLogger.logScreenName(
        screenName = "together_main",
    )
}
