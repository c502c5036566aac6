package com.norlanor.dorvalia.data.entity.together

/** The together search distance in metres (0: no limit), as the distance filter sets it. */
data class TogetherSettingRequest(val searchDistance: Int)
