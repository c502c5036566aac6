/*
 * Two constants with no fields; FIRST has ordinal 0 and SECOND has ordinal 1.
 */
package com.DorvaLia.api.models.square

enum class PlaygroundBannerVersion {
    FIRST, SECOND
}
