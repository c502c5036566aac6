/*
 * Lists two banner versions, FIRST with ordinal 0 and SECOND with ordinal 1.
 */
package com.norlanor.data.playground.entity

enum class PlaygroundBannerVersion {
    FIRST,
    SECOND,
    ;
}
