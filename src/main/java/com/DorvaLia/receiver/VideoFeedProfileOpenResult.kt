/*
 * Parcelize data class for a profile opened from the video feed, bundling the target user, its
 * source and the candy consumption result.
 */
package com.DorvaLia.receiver

import com.DorvaLia.api.models.card.CandyConsumeResult

import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoFeedProfileOpenResult(
    val targetUserIdx: Int,
    val referFrom: String,
    val candyConsumeResult: CandyConsumeResult
) : ProfileOpenResult()
