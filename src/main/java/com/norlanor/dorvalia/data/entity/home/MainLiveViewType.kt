package com.norlanor.dorvalia.data.entity.home

/**
 * MainLiveUser parcels these by name, so renaming a constant breaks reading it back.
 */
enum class MainLiveViewType {
    TODAY_CARD /* 오늘의 유저 카드 */,
    PLAYGROUND
}
