/*
 * Request data pairing a withoutPopup flag with nullable predictionKeys.
 */
package com.norlanor.data.setting.entity

data class PopupRequest(
    val withoutPopup: Boolean,
    val predictionKeys: String?
)
