/*
 * Bundles a popup flag, a nullable prediction_keys string and a push status.
 */
package com.norlanor.dorvalia.data.entity.setting

data class PopupRequest(
    val without_popup: Boolean,
    val prediction_keys : String?,
    val push_status : String
)
