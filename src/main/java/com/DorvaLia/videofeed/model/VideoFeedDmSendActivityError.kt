/*
 * Closed set of the two failures the DM send screen reports, matched by type.
 */
package com.DorvaLia.videofeed.model

sealed class VideoFeedDmSendActivityError: VideoFeedError() {
    class SendMessageFailed : VideoFeedDmSendActivityError()
    class NetworkFailed: VideoFeedDmSendActivityError()
}
