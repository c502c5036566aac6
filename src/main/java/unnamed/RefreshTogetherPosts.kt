package unnamed

import com.google.android.gms.common.api.ResolvableApiException
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import kotlinx.coroutines.flow.update

internal suspend fun TogetherViewModel.refreshTogetherPosts(forceRefresh: Boolean) {
    // With location off nothing is fetched, and both flags are cleared so the refresh indicator
    // does not stay visible.
    if (!_uiState.value.isLocationRequested) {
        _uiState.update { it.copy(isRefreshing = false, hasNetworkError = false) }
        return
    }

    locationProvider.getConfig()
        .onSuccess { regionResponse ->
            // 새로운 위치 Address를 업데이트하고 리스트를 초기화 합니다.
            _uiState.update {
                // Posts are reset to the first page before loadData(true), so the old region's list is never
                // shown under the new address.
                it.copy(
                    address = regionResponse.address ?: it.address,
                    posts = it.posts.copy(lastId = -1, posts = emptyList()),
                    isRefreshing = forceRefresh
                )
            }
            // 위치를 업데이트 한경우 최상단으로 스크롤
            _effects.emit(InterestEvent.ScrollToTop)
            loadData(true)
        }
        .onFailure {
            // 1. Address를 갱신 하지 않습니다 .
            // 2. 로딩상태를 모두 false 처리 합니다.
            // 3. ResolvableApiException인 경우 위치 활성화를 요청합니다.
            // 4. 위치 비활성화 이외의 에러의 경우 에러를 전달합니다.
            _uiState.update { it.copy(isRefreshing = false, hasNetworkError = false) }

            // Only a ResolvableApiException can prompt the user to enable location; it is also
            // recorded in Crashlytics.
            if (it is ResolvableApiException) {
                Firebase.crashlytics.recordException(it)
                _effects.emit(InterestEvent.TurnOnLocation(it))
            } else {
                _effects.emit(
                    InterestEvent.ShowError(
                        Throwable("위치를 가져올 수 없습니다. GPS가 활성화 되어 있는지 확인해주세요.")
                    )
                )
            }
        }
}
