package com.norlanor.dorvalia.data.entity.together

/**
 * Whether the user has already answered a together post: NONE shows the send button.
 */
enum class TogetherSendStatus { NONE, SENT }
