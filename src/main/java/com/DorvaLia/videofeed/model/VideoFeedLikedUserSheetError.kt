/*
 * Closed set of failures the liked-users sheet reports, covering the first load, loading more,
 * opening a profile and network errors.
 */
package com.DorvaLia.videofeed.model

sealed class VideoFeedLikedUserSheetError: VideoFeedError() {
    class LoadLikedUserFailed : VideoFeedLikedUserSheetError()
    class LoadMoreLikedUserFailed : VideoFeedLikedUserSheetError()
    class OpenProfileFailed : VideoFeedLikedUserSheetError()
    class NetworkFailed : VideoFeedLikedUserSheetError()
}
