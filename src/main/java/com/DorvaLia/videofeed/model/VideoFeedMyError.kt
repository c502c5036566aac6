/*
 * Closed set of failure kinds extending VideoFeedError with a null argument, so a when over them
 * can be exhaustive.
 */
package com.DorvaLia.videofeed.model

sealed class VideoFeedMyError : VideoFeedError(null) {
    class NetworkFailed : VideoFeedMyError()
    class MetaLoadFailed : VideoFeedMyError()
    class OpenProfileFailed : VideoFeedMyError()
    class OpenChatRoomFailed : VideoFeedMyError()
    class DeleteFeedFailed : VideoFeedMyError()
}
