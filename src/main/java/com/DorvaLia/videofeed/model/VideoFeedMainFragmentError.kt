/*
 * Closed set of the feed list's load failures for the recommend, hot and more loads, plus a
 * network failure.
 */
package com.DorvaLia.videofeed.model

sealed class VideoFeedMainFragmentError: VideoFeedError() {
    class RecommendLoadFailed: VideoFeedMainFragmentError()
    class HotLoadFailed: VideoFeedMainFragmentError()
    class MoreLoadFailed: VideoFeedMainFragmentError()
    class NetworkFailed: VideoFeedMainFragmentError()
}
