/*
 * Closed set of upload and update failures extending VideoFeedError with a null argument.
 */
package com.DorvaLia.videofeed.model

sealed class VideoFeedUploadActivityError : VideoFeedError(null) {
    class NetworkFailed : VideoFeedUploadActivityError()

    class UploadFeedFailed : VideoFeedUploadActivityError()
    class UpdateFeedFailed : VideoFeedUploadActivityError()
}
