/*
 * Two banner versions; declaration order gives FIRST ordinal 0 and SECOND ordinal 1.
 */
package com.norlanor.dorvalia.data.entity.playground

enum class PlaygroundBannerVersion {
    FIRST,
    SECOND
}
