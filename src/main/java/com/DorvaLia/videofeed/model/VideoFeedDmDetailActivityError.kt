/*
 * Closed set of failures the DM detail screen reports. The subtypes carry no data, so callers
 * match them by type, and a when over them can be exhaustive.
 */
package com.DorvaLia.videofeed.model

sealed class VideoFeedDmDetailActivityError: VideoFeedError() {
    class ReadDmFailed : VideoFeedDmDetailActivityError()
    class OpenChatRoomFailed : VideoFeedDmDetailActivityError()
    class ReportDmFailed : VideoFeedDmDetailActivityError()
    class SendMessageFailed : VideoFeedDmDetailActivityError()
    class NetworkFailed: VideoFeedDmDetailActivityError()
    class OpenProfileFailed : VideoFeedDmDetailActivityError()
}
