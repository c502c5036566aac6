/*
 * Closed set of failures the main feed screen reports, each a data-free subtype matched by type.
 */
package com.DorvaLia.videofeed.model

sealed class VideoFeedMainActivityError: VideoFeedError() {
    class ReportFeedFailed : VideoFeedMainActivityError()
    class MetaLoadFailed : VideoFeedMainActivityError()
    class OpenProfileFailed : VideoFeedMainActivityError()
    class NetworkFailed: VideoFeedMainActivityError()
}
