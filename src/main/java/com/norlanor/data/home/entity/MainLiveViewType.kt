/*
 * Names the two view types a MainLiveUser can be shown as.
 */
package com.norlanor.data.home.entity

enum class MainLiveViewType {
    TODAY_CARD,
    PLAYGROUND
}
