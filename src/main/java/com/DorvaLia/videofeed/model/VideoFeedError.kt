/*
 * Exception base shared by the screen error types; its message defaults to an empty string, not
 * null.
 */
package com.DorvaLia.videofeed.model

abstract class VideoFeedError(message: String? = "") : Exception(message)
