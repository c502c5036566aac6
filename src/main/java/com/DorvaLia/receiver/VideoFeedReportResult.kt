/*
 * Report outcome from the video feed, parcelled by Parcelize along with its API result.
 */
package com.DorvaLia.receiver

import com.DorvaLia.videofeed.model.VideoFeedReportApiResult

import kotlinx.parcelize.Parcelize

@Parcelize
class VideoFeedReportResult(
    val userIdx: Int,
    val reason: Int,
    val apiResult: VideoFeedReportApiResult
) : ReportResult()
