package com.norlanor.dorvalia.data.entity.playground

/**
 * Sealed root of playground section types, extended by PlayGroundCarousel and
 * PlayGroundCheckinNow.
 */
sealed class PlayGround
