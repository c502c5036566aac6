package com.DorvaLia.api.models

/**
 * Fixes the payload type to CreateFeedResult in a concrete, non-generic class.
 */
class CreateFeedResultParent : BaseModelV2<CreateFeedResult>()
